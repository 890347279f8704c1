/*
 * Plain holder with two private string fields, code and msg, and no methods.
 */
package com.oblatix.opensdk.http;

public class ResponseNew {
    private String code;
    private String msg;

}
