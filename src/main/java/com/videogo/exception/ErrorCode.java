package com.videogo.exception;

/*************************************************************************************
 *
 * WEB后台服务器错误码
 *
 *************************************************************************************/

public class ErrorCode {

    /**
     *****************************************************************************************************
     *                                         Web后台接口错误码                                                                            *
     *****************************************************************************************************
     */

    /************************************ web 注册模块 (101001 - 101999) ************************************/
    public static final int ERROR_WEB_USER_NAME_NOT_LEGAL = 101001;               // 账号不合法
    public static final int ERROR_WEB_USER_NAME_OCCUPIED = 101002;               // 账号已被占用
    public static final int ERROR_WEB_PASSWORD_NOT_LEGAL = 101003;               // 密码不合法
    public static final int ERROR_WEB_PASSWORD_SAME_CHARACTER = 101004;               // 密码相同
    public static final int ERROR_WEB_PHONE_NUMBER_REGISTERED = 101006;               // 手机号已注册
    public static final int ERROR_WEB_CODE_ERROR = 101011;               // 验证码错误
    public static final int ERROR_WEB_USER_NOT_EXIST = 101013;               // 账号不存在
    public static final int ERROR_WEB_PASSWORD_ERROR = 101014;               // 密码错误
    public static final int ERROR_WEB_USER_IS_SUB = 101027;               // 子账号登陆主账号失败
    public static final int ERROR_WEB_PHONE_NUMBER_UNBOUND = 101060;               // 手机号未绑定已有账号

    /**
     * 199999 is outside the 101001-101999 range named in the header above, yet it is grouped with
     * the registration codes.
     */
    public static final int ERROR_WEB_SERVER_ERROR = 199999;               // 内部错误


    /************************************ 账号及验证码错误码 ************************************/
    public static final int ERROR_WEB_GET_VEIFY_CODE_ERROR = 101010; //获取验证码的网络超时返回
    public static final int ERROR_WEB_USER_NOT_MATCH_PHONE_NUMBER = 101009; //账号不存在或不匹配手机号
    public static final int ERROR_WEB_USER_NAME_REGISTERED_MORE = 101019; //账号已注册多次
    public static final int ERROR_WEB_GET_CODE_LIMIT = 101041; //验证码次数达到上限

    /********************** Web公共错误码 (110001 - 110999)************************/
    public static final int ERROR_WEB_PARAM_ERROR = 110001;               // 请求参数错误
    /**
     * Several codes in this block carry no description. Only their names say what they mean.
     */
    public static final int ERROR_WEB_SESSION_ERROR = 110002;
    public static final int ERROR_WEB_SESSION_EXPIRE = 110003;               // 会话过期
    public static final int ERROR_WEB_USER_PASSWORD_ERROR = 110004;
    public static final int ERROR_WEB_APPKEY_ERROR = 110005;               // 应用Key错误
    public static final int ERROR_WEB_IP_LIMIT = 110006;               // IP访问量超出当日限额
    public static final int ERROR_WEB_INVOKE_LIMIT = 110007;
    public static final int ERROR_WEB_SIGN_ERROR = 110008;
    public static final int ERROR_WEB_SIGN_PARAM_ERROR = 110009;
    public static final int ERROR_WEB_SIGN_EXPIRE = 110010;
    public static final int ERROR_WEB_YSSERVICE_NOTOPENED = 110011;
    public static final int ERROR_WEB_SMS_VERIFY_BIND_ERROR = 110012;
    public static final int ERROR_WEB_SESSION_KEY_NOMATCH = 110018;
    public static final int ERROR_WEB_CALLAPI_TOO_OFTEN = 110029;


    /****************** 硬件相关错误码 (120001 - 120999) ***************/
    public static final int ERROR_WEB_HARDWARE_SIGNATURE_IS_NULL = 120003;  // 硬件签名为空
    public static final int ERROR_WEB_HARDWARE_SIGNATURE_ERROR = 120004;         // 硬件签名错误
    public static final int ERROR_WEB_HARDWARE_SIGNATURE_OP_ERROR = 120005;  // 签名操作失败
    public static final int ERROR_WEB_NET_EXCEPTION = 120006;         // 网络异常
    public static final int ERROR_WEB_CAMERA_NOT_EXIT = 120001;         // 设备不存在
    public static final int ERROR_WEB_DEVICE_NOT_EXIT = 120002;         // 加密设备不存在
    public static final int ERROR_WEB_DEVICE_OFFLINE = 120007;         // 设备处于离线状态
    public static final int ERROR_WEB_DEVICE_RESP_TIMEOUT = 120008;  // 设备响应超时
    public static final int ERROR_WEB_DEVICE_NOT_HAVE = 120018;         // 用户不拥有此加密设备
    public static final int ERROR_WEB_DEVICE_VALICATECODE_ERROR = 120010;         // 设备验证码错误
    public static final int ERROR_WEB_DEVICE_UNSUPPORT_CLOUD = 120019;         // 设备不支持该用户云服务
    public static final int ERROR_WEB_DEVICE_NOT_ADD = 120020;         // 用户未添加此加密设备
    public static final int ERROR_WEB_DEVICE_ONLINE_NOT_ADD = 120021;         // 在线设备未被添加
    public static final int ERROR_WEB_DEVICE_ONLINE_ADDED = 120022;         // 在线设备已经被添加
    public static final int ERROR_WEB_DEVICE_OFFLINE_NOT_ADD = 120023;         // 离线设备未被添加
    public static final int ERROR_WEB_DEVICE_OFFLINE_ADDED = 120024;         // 离线设备已经被添加
    public static final int ERROR_WEB_DEVICE_ADD_OWN_AGAIN = 120029;      // 该设备已经加过（潜在异常）
    public static final int ERROR_WEB_TERMINAL_BINDING = 120031;         // 设备终端绑定错误

    public static final int ERROR_WEB_DATA_ERROR = 149999;               // 内部数据错误
    public static final int ERROR_WEB_SERVER_EXCEPTION = 150000;               // 内部处理异常

    /***************************************************************************************/
    /**************************************** Web前端接口错误码  *****************************/
    /***************************************************************************************/

    /************************ 设备管理接口错误码 (102000 - 102999) ************************/

    public static final int ERROR_WEB_DEVICE_NOTEXIT = 102000;  //// 设备不存在
    public static final int ERROR_WEB_CAMERA_NOTEXIT = 102001;                      // 设备通道不存在

    public static final int ERROR_WEB_DEVICE_ADDED = 102002;  //// 设备已被添加

    public static final int ERROR_WEB_DEVICE_NOT_ONLINE = 102003;         // 设备不在线
    public static final int ERROR_WEB_DEVICE_EXCEPTION = 102004; // 设备异常
    public static final int ERROR_WEB_CAMERA_NAME_EMPTY = 102005;             // 通道名称为空
    public static final int ERROR_WEB_CAMERA_NAME_ILLEGAL = 102006;          // 通道名称非法

    public static final int ERROR_WEB_CAMERA_NO_PERMISSION = 102012;          // 无通道权限
    public static final int ERROR_WEB_CAMERA_SHARED = 102050;           // 分享的设备无法删除

    public static final int ERROR_WEB_DEVICE_SERIAL_WRONG = 102007;         //  设备序列号信息错误
    public static final int ERROR_WEB_DEVICE_UPNP_EXCEPTION = 102008;         // 设备Upnp异常
    public static final int ERROR_WEB_DEVICE_SO_TIMEOUT = 102009;         // 设备超时，不添加
    public static final int ERROR_WEB_DEVICE_ADD_BY_SUB = 102010;         // 子账号不能删除设备
    public static final int ERROR_WEB_DEVICE_RELATED_BY_NR = 102011;         // 此设备关联着云录像

    // 下面2个是 客户端自己用的错误码
    public static final int ERROR_WEB_DEVICE_ADD_LIMIT_SERIAL = 102014;    // 102012 is the server's ERROR_WEB_CAMERA_NO_PERMISSION
    public static final int ERROR_WEB_DEVICE_ADD_LIMIT = 102013;


    /**
     * These two values, 102020 and 102030, sit inside the 102000-102999 range stated in the
     * header.
     */
    public static final int ERROR_WEB_DEVICE_VERSION_UNSUPPORT = 102020; //  设备版本不支持
    public static final int ERROR_WEB_DEVICE_UNSUPPORT = 102030;                 // 设备未在支持范围内

    /**** 加密设备相关错误码 ****/
    public static final int ERROR_WEB_DEVICE_ADDED_BT_OTHER = 105001;  // 设备被别的用户添加
    public static final int ERROR_WEB_DEVICE_VERIFY_CODE_ERROR = 105002;  // 设备验证码错误


    /**
     *****************************************************************************************************
     *                                         WEB 模块接口错误码                                                                             *
     *****************************************************************************************************
     */

    /********************** WEB 设备升级错误码 (200000-210000) *****************************/

    // 平台请求升级包
    public static final int ERROR_DEVICE_UPGRADE_BASE_CODE = 1048576;
    /**
     * In the device upgrade codes, 200000 is the no-error value. The failure codes start at
     * 201361.
     */
    public static final int ERROR_DEVICE_UPGRADE_NO_ERROR = 200000;   // no error
    public static final int ERROR_DEVICE_UPGRADE_PU_REQUEST_REFUSED = 201361;   // sat online refuse to process the request cause of some reasons
    public static final int ERROR_DEVICE_UPGRADE_PU_REQUEST_VERSION_NOT_FOUND = 201362; // version not found
    public static final int ERROR_DEVICE_UPGRADE_PU_REQUEST_UNNEEDED = 201363; // current version is the latest
    public static final int ERROR_DEVICE_UPGRADE_PU_REQUEST_NO_SERVER_ONLINE = 201364; // no download server online
    public static final int ERROR_DEVICE_UPGRADE_PU_REQUEST_ALL_SERVER_BUSY = 201365; // all offline download servers are busy now

    // 设备升级(ERROR_PU_UPGRAD_REFUSED ERROR_PU_UPGRAD_VERSION_NOT_FOUND ERROR_PU_UPGRAD_UNNEEDED属于粗粒度错误码,不在此声明)
    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRADING = 201377; // upgrading, try later plz
    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRAD_FAILED = 201378; // upgrade failed
    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRAD_WRITEFLASH_FAILED = 201379; // write flash failed


    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRAD_LANGUAGE_DISMATCH = 201380; // language does not match
    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRAD_PLATFORM_DISMATCH = 201381; // platform does not match
    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRAD_SPACE_DISMATCH = 201382; // flash space does not match
    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRAD_MEM_DISMATCH = 201383; // memory space does not match
    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRAD_MAJORTYPE_DISMATCH = 201384; // upgrade packet  majortype error
    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRAD_MINORTYPE_DISMATCH = 201385; // upgrade packet   minortype error
    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRAD_FILE_NUMS_INVALID = 201386; // invalid number of files in upgrade packet
    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRAD_PACK_LEN_INVALID = 201387; // invalid packet

    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRAD_CHECKSUM_ERR = 201388; // Upgrade packet  verification failed
    public static final int ERROR_DEVICE_UPGRADE_PU_UPGRADE_FRONT_FAIL = 201389; // Preparations for upgrade failed

    public static final int ERROR_DEVICE_UPGRADE_PU_NO_RESOURCE = 201390; // no resouce
    public static final int ERROR_DEVICE_UPGRADE_PU_OPER_NOPERMIT = 201391;  // operation not permit
    public static final int ERROR_DEVICE_UPGRADE_PU_REBOOTING = 201392; // rebooting,forbid the operation
    public static final int ERROR_DEVICE_UPGRADE_PU_NO_MEMORY = 201393; // no memory
    public static final int ERROR_DEVICE_UPGRADE_PU_PARAM_ERR = 201394; // params err
    public static final int ERROR_DEVICE_UPGRADE_PU_HEAD_DATA_ERR = 201395; // data head err


    // 根据下载地址下载升级包失败
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FAILED = 201536; // download the upgrade packet failed
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_PATH_ERR = 201537; // ftp disc full,local file operation fail,get local file path err ,dismatch of time stamp,filepath err
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_PARAM_ERR = 201538; // url or name of user or password err
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FTP_ESTCMD_ERR = 201539; // establish ftp cmd err
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FTP_CMD_FAILED = 201540; // ftp send cmd failed
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FTP_CONNINIT_FAILED = 201541; // establish ftp data conn failed
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FTP_TRANS_ABORT = 201542; // ftp trans abort
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FTP_SELECT_ERR = 201543; //select error
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FTP_GET_DATA_SOCK_ERR = 201544; // get data sock err
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FTP_RECV_ERR = 201545;  //ftp recv data err
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FTP_BUFF_ERR = 201546; // buffer err
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FILE_CHECK_ERR = 201547; // check downloaded file err
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FTP_CONN_ERR = 201548; // receive ftp  connection err
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FTP_LOGIN_FAILED = 201549; // receive ftp  login failed
    public static final int ERROR_DEVICE_UPGRADE_PU_DOWNLOAD_FTP_GET_FILEINFO_FAILED = 201550; // get ftp  file info failed


    /*********** WEB 回放错误码 (309000-319000)**************************/
    public static final int ERROR_PB_NO_RECORD_FILE = 310001; // 找不到录像文件
    public static final int ERROR_PB_PPVS_ERROR = 310002; // PPVS访问异常
    public static final int ERROR_PB_PLAYER_HANDLE_NULL = 310003; // PLAYER句柄无效
    public static final int ERROR_PB_FINISHED_PLAY = 310004; // 播放结束
    public static final int ERROR_PB_FILE_PATH_NULL = 310005; // 文件路径为空
    public static final int ERROR_PB_OPEN_FILE_FAILE = 310006; // 打开文件失败
    public static final int ERROR_PB_MALLOC_BUFFER_FAILE = 310007; // 申请缓存失败
    public static final int ERROR_PB_WRITE_FILE_FAILE = 310008;  // 写文件失败
    public static final int ERROR_PB_NOT_PLAYING = 310009;   // 不在播放中
    public static final int ERROR_PB_FILE_HANDLE_NULL = 310010;  // 文件句柄为空
    public static final int ERROR_PB_WRITE_FILE_ERROR = 310011;	// 写文件失败
    public static final int ERROR_PB_SYSTRANSFORM_ERROR = 310012;	// 系统转换失败

    /************  Media platform播放库接口错误码  [320000-330000] ****************/
    public static final int ERROR_MP_NO_ERROR = 320000;  //no error
    public static final int ERROR_MP_PARA_OVER = 320001;  // 参数错误
    public static final int ERROR_MP_ORDER_ERROR = 320002;  // 接口调用顺序出错
    public static final int ERROR_MP_TIMER_ERROR = 320003;   //多媒体时钟设置失败
    public static final int ERROR_MP_DEC_VIDEO_ERROR = 320004;       //视频解码失败
    public static final int ERROR_MP_DEC_AUDIO_ERROR = 320005;       //音频解码失败
    public static final int ERROR_MP_ALLOC_MEMORY_ERROR = 320006;   // 内存申请失败
    public static final int ERROR_MP_OPEN_FILE_ERROR = 320007;     //文件打开失败
    public static final int ERROR_MP_CREATE_OBJ_ERROR = 320008;      // 创建对象失败
    public static final int ERROR_MP_BUF_OVER = 320011;      // 缓冲区满
    public static final int ERROR_MP_CREATE_SOUND_ERROR = 320012;     // 创建音频设备失败
    public static final int ERROR_MP_SET_VOLUME_ERROR = 320013;    // 设置音量失败
    public static final int ERROR_MP_SUPPORT_FILE_ONLY = 320014;    // 只支持文件播放
    public static final int ERROR_MP_SUPPORT_STREAM_ONLY = 320015;    //只支持流播放
    public static final int ERROR_MP_SYS_NOT_SUPPORT = 320016;      // 该系统不支持
    public static final int ERROR_MP_FILEHEADER_UNKNOWN = 320017;      //没有文件头
    public static final int ERROR_MP_VERSION_INCORRECT = 320018;        //解码器版本不正确
    public static final int ERROR_MP_INIT_DECODER_ERROR = 320019;       // 初始化解码器失败
    public static final int ERROR_MP_CHECK_FILE_ERROR = 320020;          // 文件太短或码流无法识别
    public static final int ERROR_MP_INIT_TIMER_ERROR = 320021;           // 初始化多媒体时钟失败
    public static final int ERROR_MP_BLT_ERROR = 320022;          //显示失败
    public static final int ERROR_MP_OPEN_FILE_ERROR_MULTI = 320024;    //打开文件出错,主要是处理多线程的问题
    public static final int ERROR_MP_OPEN_FILE_ERROR_VIDEO = 320025;   // 解码器操作失败
    public static final int ERROR_MP_JPEG_COMPRESS_ERROR = 320026;  // jpeg压缩错误
    public static final int ERROR_MP_EXTRACT_NOT_SUPPORT = 320027;	//不支持该码流提取
    public static final int ERROR_MP_EXTRACT_DATA_ERROR = 320028;	//码流数据错误提取失败
    public static final int ERROR_MP_SECRET_KEY_ERROR = 320029;	//秘钥错误
    public static final int ERROR_MP_DECODE_KEYFRAME_ERROR = 320030;	//解码关键帧失败
    public static final int ERROR_MP_NEED_MORE_DATA = 320031;	//数据过少
    public static final int ERROR_MP_INVALID_PORT = 320032;		//播放器端口值非法

    public static final int ERROR_MP_FAIL_UNKNOWN = 320099;   //未知错误
    public static final int ERROR_MP_NOINIT = 320100;   //未初始化
    public static final int ERROR_MP_GET_PORT_FAIL = 320101;   //获取播放通道失败
    public static final int ERROR_MP_SET_FILEENDCB_FAIL = 320102;   //设置文件结束回调失败

    // TTS模块消息通道错误
    public static final int ERROR_TTS_MSG_NO_ERROR = 360000;
    public static final int ERROR_TTS_MSG_REQ_TIMEOUT = 360001;
    public static final int ERROR_TTS_MSG_SVR_HANDLE_TIMEOUT = 360002;
    public static final int ERROR_TTS_MSG_DEV_CONN_ERROR = 360003;
    public static final int ERROR_TTS_MSG_SVR_INTER_ERROR = 360004;
    public static final int ERROR_TTS_MSG_CLN_MSG_ERROR = 360005;
    public static final int ERROR_TTS_MSG_CLN_RECV_ERROR = 360006;
    public static final int ERROR_TTS_MSG_SVR_CLOSE_CONN = 360007;
    public static final int ERROR_TTS_MSG_DEV_PRIVACY_ON = 360013;

    /**
     * Both of these values carry the same description, creation or initialisation failed. Only the
     * name tells them apart.
     */
    public static final int ERROR_TTS_CREATE_ERROR = 360101; // 创建或初始化失败
    public static final int ERROR_TTS_INIT_ERROR = 360102; // 创建或初始化失败

    //TTS模块对外错误码
    public static final int ERROR_TTS_WAIT_TIMEOUT = 361001;  // 发送成功，但设备未回复
    public static final int ERROR_TTS_HNADLE_TIMEOUT = 361002;  // 对讲服务器处理应答消息超时
    public static final int ERROR_TTS_DEV_CONN_ERR = 361003;  // 设备链接超时
    public static final int ERROR_TTS_TTS_INTERNAL_ERR = 361004;  // TTS内部错误
    public static final int ERROR_TTS_MSG_TYPE_ERR = 361005;  // 通道消息错误
    public static final int ERROR_TTS_NEED_REDIRECT = 361006;  // 需要重定向
    public static final int ERROR_TTS_REQ_URL_WRONG = 361007;  // 请求的URL不正确
    public static final int ERROR_TTS_CHAECK_TOKEN_FAIL = 361008;  // token验证失败
    public static final int ERROR_TTS_OPR_OR_CRT_NO_MATCH = 361009;  // 操作与通道不匹配
    public static final int ERROR_TTS_DEVICE_TAKLING_NOW = 361010;  // 设备忙
    public static final int ERROR_TTS_DEV_MSG_TIMEOUT = 361011;  //对讲服务器带来，对讲板超时无响应
    public static final int ERROR_TTS_DEV_NO_ONLINE = 361012;  // 设备离线
    public static final int ERROR_TTS_DEV_PRIVACY_ON = 361013;  // 设备已开启隐私保护
    public static final int ERROR_TTS_CLN_CREATE_THD_FAIL = 361014;  // 创建接收线程失败
    public static final int ERROR_TTS_CLN_URL_WRONG = 361015;  // 错误的URL地址
    public static final int ERROR_TTS_REDIRECT_URL_WRONG = 361016;  // 错误的重定向URL地址
    public static final int ERROR_TTS_TOEKN_NO_AUTH = 361017;  // token验证，没有权限
    public static final int ERROR_TTS_TOEKN_SESSION_INVALID = 361018;  // token验证，会话无效
    public static final int ERROR_TTS_TOEKN_OTHER_ERROR = 361019;  // token验证，无法处理的错误

    public static final int ERROR_TTS_CLN_PARAM_ERROR = 361100;   //TTS接口参数错误
    public static final int ERROR_TTS_CLN_SOCK_CREATE_ERROR = 361101;   //创建socket失败
    public static final int ERROR_TTS_CLN_SOCK_RECV_ERROR = 361102;   //接收数据失败
    public static final int ERROR_TTS_CLN_SOCK_SEND_ERROR = 361103;   //发送数据失败
    public static final int ERROR_TTS_CLN_SOCK_CLOSE = 361104;   //已关闭socket
    public static final int ERROR_TTS_RSP_TYPE_ERROR = 361105;   //TTS消息回复类型错误
    public static final int ERROR_TTS_RSP_RST_ERROR = 361106;   //TTS消息回复结果错误


    //解析库错误
    public static final int ERROR_ANALYZE_DATA_NO_ERROR = 370000;//no error
    public static final int ERROR_ANALYZE_DATA_NOOBJECT = 369999;//no object
    public static final int ERROR_ANALYZE_DATA_OVERBUF = 370001;//over buffer
    public static final int ERROR_ANALYZE_DATA_PARAMETER = 370002;//in parameter error
    public static final int ERROR_ANALYZE_DATA_CALL_ORDER = 370003;//call order error
    public static final int ERROR_ANALYZE_DATA_ALLOC_MEMORY = 370004;//alloc memory fail
    public static final int ERROR_ANALYZE_DATA_OPEN_FILE = 370005;//open file fail
    public static final int ERROR_ANALYZE_DATA_MEMORY = 370011;//alloc memeory
    public static final int ERROR_ANALYZE_DATA_SUPPORT = 370012;//not fixed pt
    public static final int ERROR_ANALYZE_DATA_UNKNOWN = 370099;//unknown error


    // CAS 或 CAS INTERNAL 返回错误扩展。
    public static final int ERROR_CAS_MSG_NO_ERROR = 380000;    ///< none error
    public static final int ERROR_CAS_MSG_UNKNOW_ERROR = 380001;    ///< unknow error
    public static final int ERROR_CAS_MSG_PARAMS_ERROR = 380002;    ///< parameters error
    public static final int ERROR_CAS_MSG_PARSE_FAILED = 380003;    ///< parse packet failed
    public static final int ERROR_CAS_MSG_COMMAND_UNKNOW = 380006;    ///< request command unknowned by CAS. Make sure client and CAS use same protocol
    public static final int ERROR_CAS_MSG_COMMAND_NO_LONGER_SUPPORTED = 380007;    ///< request command no longer supported
    public static final int ERROR_CAS_MSG_COMMAND_NOT_SUITABLE = 380008;    ///< request command not suitable for CAS
    public static final int ERROR_CAS_MSG_CHECKSUM_ERROR = 380011;    ///< check sum error, maybe client packet is corrupted for some unknown problem
    public static final int ERROR_CAS_MSG_VERSION_UNKNOW = 380016;    ///< protocol VERSION not supported, maybe this client's protocol VERSION is too old or too new.
    public static final int ERROR_CAS_MSG_VERSION_NO_LONGER_SUPPORTED = 380017;    ///< protocol VERSION no longer supported
    public static final int ERROR_CAS_MSG_VERSION_FORBIDDEN = 380018;    ///< protocol VERSION is forbidden
    public static final int ERROR_CAS_MSG_SERIAL_NOT_FOR_CIVIL = 380021;    ///< PU not supposed to login from Internet
    public static final int ERROR_CAS_MSG_SERIAL_FORBIDDEN = 380022;    ///< PU not qualified
    public static final int ERROR_CAS_MSG_SERIAL_DUPLICATE = 380023;    ///< PU serial duplicated
    public static final int ERROR_CAS_MSG_SERIAL_FLUSHED_IN_A_SECOND = 380024;    ///< PU flush frequently in one second
    public static final int ERROR_CAS_MSG_SERIAL_NO_LONGER_SUPPORTED = 380025;    ///< PU serial no longer supported
    public static final int ERROR_CAS_MSG_LOCAL_SERVER_BUSY = 380031;    ///< CAS refuse to processing the request for 1. It's busy now or has reached the maximum connection limit
    public static final int ERROR_CAS_MSG_LOCAL_SERVER_REFUSED = 380032;    ///< CAS refuse to processing the request for 2. Some plans or policys blocked the work
    public static final int ERROR_CAS_REG_CANNOT_AFFORD_PU = 380033;    ///< CAS cannot afford PU's request due to exhausting conditions
    public static final int ERROR_CAS_REG_CRYPTO_UNMATCHED = 380034;    ///< PU's crypto unmatched, CAS couldn't do registration.
    public static final int ERROR_CAS_MSG_DEV_TYPE_INVAILED = 380036;    ///< device type invaild
    public static final int ERROR_CAS_MSG_DEV_TYPE_NO_LONGGER_SUPPORTED = 380037;    ///< the device type no longer supported

    public static final int ERROR_CAS_MSG_PU_BUSY = 380041;    ///< PU busy
    public static final int ERROR_CAS_MSG_OPERATION_FAILED = 380042;    ///< PU operation failed
    public static final int ERROR_CAS_PU_NO_CRYPTO_FOUND = 380043;    ///< no PU's authentication record found in CAS
    public static final int ERROR_CAS_MSG_PU_REFUSED = 380044;    ///< PU refused the request due to some reasons unknown
    public static final int ERROR_CAS_MSG_PU_NO_RESOURCE = 380045;    ///< PU has no resource to process more command. refusing the request
    public static final int ERROR_CAS_MSG_PU_CHANNEL_ERROR = 380046;    ///< PU has no specified channel
    public static final int ERROR_CAS_SYSTEM_COMMAND_PU_COMMAND_UNSUPPORTED = 380047;    ///< PU doesn't support this command
    public static final int ERROR_CAS_SYSTEM_COMMAND_PU_NO_RIGHTS_TO_DO_COMMAND = 380048;    ///< PU has no rights to do this command
    public static final int ERROR_CAS_MSG_NO_SESSION_FOUND = 380049;    ///< session not exist, maybe just have been timeout

    public static final int ERROR_CAS_PREVIEW_CHANNEL_BUSY = 380051;    ///< preview request refused due to channel busy
    public static final int ERROR_CAS_PREVIEW_CLIENT_BUSY = 380052;    ///< preview request refused due to client busy
    public static final int ERROR_CAS_PREVIEW_STREAM_UNSUPPORTED = 380053;    ///< reqeust stream unsupport by PU(device
    public static final int ERROR_CAS_PREVIEW_TRANSPORT_UNSUPPORTED = 380054;    ///< preview request refused due to stream transport method is unsupport
    public static final int ERROR_CAS_PREVIEW_CONNECT_SERVER_FAIL = 380055;    ///< preview failed due to connect streaming server failed
    public static final int ERROR_CAS_PREVIEW_QUERY_WLAN_INFO_FAIL = 380056;    ///< preview failed due to query wlan info failed
    public static final int ERROR_CAS_PREVIEW_UNKNOW_ERROR = 380057;    ///< preview failed due to unknow related error

    public static final int ERROR_CAS_RECORD_SEARCH_START_TIME_ERROR = 380061;    ///< record search request refused due to record search time not in valid section
    public static final int ERROR_CAS_RECORD_SEARCH_STOP_TIME_ERROR = 380062;    ///< record search request refused due to record search end time not in valid section
    public static final int ERROR_CAS_RECORD_SEARCH_FAIL = 380063;    ///< record search request refused due to time gap too large
    public static final int ERROR_CAS_PLAYBACK_TYPE_UNSUPPORTED = 380066;    ///< playback request refused due to playback stream is not supported by PU/device
    public static final int ERROR_CAS_PLAYBACK_NO_FILE_MATCHED = 380067;    ///< playback request failed due to no corresponding file found
    public static final int ERROR_CAS_PLAYBACK_START_TIME_ERROR = 380068;    ///< playback request failed due to playback start time not in valid section.
    public static final int ERROR_CAS_PLAYBACK_STOP_TIME_ERROR = 380069;    ///< playback request failed due to playback end time not in valid section.
    public static final int ERROR_CAS_PLAYBACK_NO_FILE_FOUND = 380070;    ///< playback request failed due to corresponding file can't be found
    public static final int ERROR_CAS_PLAYBACK_CONNECT_SERVER_FAIL = 380071;    ///< playback failed due to connect streaming server failed

    public static final int ERROR_CAS_TALK_ENCODE_TYPE_UNSUPPORTED = 380076; ///< the encode stype of session was not supported
    public static final int ERROR_CAS_TALK_CHANNEL_BUSY = 380077; ///< talk request failed due to channel busy
    public static final int ERROR_CAS_TALK_CLIENT_BUSY = 380078;    ///< talk request failed due to client busy
    public static final int ERROR_CAS_TALK_UNSUPPORTED = 380079;    ///< talk request failed due to unspported by Pu/device
    public static final int ERROR_CAS_TALK_CHANNO_ERROR = 380080;    ///< talk request failed due to specified channel is out of range
    public static final int ERROR_CAS_TALK_CONNECT_SERVER_FAILED = 380081;    ///< talk failed due to connect streaming server failed
    public static final int ERROR_CAS_TALK_CONNECT_REFUSED = 380082;    ///< talk failed due to connection refused
    public static final int ERROR_CAS_TALK_CONNECT_CAPACITY_LIMITED = 380083;    ///< talk failed due to connect streaming server failed. maybe some server resource limited. like CPU/or/Ram ect...


    /********* format *************/
    public static final int ERROR_CAS_FORMAT_NO_LOCAL_STORAGE = 380086;    ///< format request refused due to PU has no storage
    public static final int ERROR_CAS_FORMAT_FORMATING = 380087;    ///< format request refused due to PU is formating
    public static final int ERROR_CAS_FORMAT_FAILED = 380088;    ///< format request refused due to file system error

    /*********** upgrade **************/
    public static final int ERROR_CAS_UPGRADE_PU_REQUEST_REFUSED = 380091;    ///< sat online refuse to process the request cause of some reasons
    public static final int ERROR_CAS_UPGRADE_PU_REQUEST_VERSION_NOT_FOUND = 380092;    ///< version not found
    public static final int ERROR_CAS_UPGRADE_PU_REQUEST_UNNEEDED = 380093;    ///< current version is the latest
    public static final int ERROR_CAS_UPGRADE_PU_REQUEST_NO_SERVER_ONLINE = 380094;    ///< no download server online
    public static final int ERROR_CAS_UPGRADE_PU_REQUEST_ALL_SERVER_BUSY = 380095;    ///< all offline download servers are busy now

    public static final int ERROR_CAS_UPGRADE_PU_UPGRADING = 380101;    ///< upgrading, try later plz
    public static final int ERROR_CAS_UPGRADE_PU_UPGRAD_FAILED = 380102;    ///< upgrade failed
    public static final int ERROR_CAS_UPGRADE_PU_UPGRAD_WRITE_FLASH_FAILED = 380103;    ///< write flash failed
    public static final int ERROR_CAS_UPGRADE_PU_UPGRAD_LANGUAGE_DISMATCH = 380104;    ///< language does not match

    /*********** password **************/
    public static final int ERROR_CAS_PU_PASSWORD_UPDATE_NO_USER_MATHCED = 380106;    ///< no user matched
    public static final int ERROR_CAS_PU_PASSWORD_UPDATE_ORIGINAL_PASSWORD_ERROR = 380107;    ///< original password error
    public static final int ERROR_CAS_PU_PASSWORD_UPDATE_NEW_PASSWORD_DECRYPTE_FAILED = 380108;    ///< new password decrypte failed
    public static final int ERROR_CAS_PU_PASSWORD_UPDATE_NEW_PASSWORD_CHECK_FAILED = 380109;    ///< new password contains illegal characters
    public static final int ERROR_CAS_PU_PASSWORD_UPDATE_WRITE_FLASH_FAILED = 380110;    ///< write flash failed
    public static final int ERROR_CAS_PU_PASSWORD_UPDATE_OTHER_FALIURE = 380111;    ///< other failure

    public static final int ERROR_CAS_PU_PASSWORD_VERIFY_PASSWORD_FAILED = 380116;    ///< verify password failed

    /*********** platform client request **************/
    public static final int ERROR_CAS_PLATFORM_CLIENT_REQUEST_NO_PU_FOUNDED = 380121;    ///< PU not found
    public static final int ERROR_CAS_PLATFORM_CLIENT_REQUEST_REFUSED_TO_PROTECT_PU = 380122;    ///< request refused to protect PU
    public static final int ERROR_CAS_PLATFORM_CLIENT_REQUEST_PU_LIMIT_REACHED = 380123;    ///< maximum PU limit reached
    public static final int ERROR_CAS_PLATFORM_CLIENT_TEARDOWN_PU_CONNECTION = 380124;    ///< teardown PU connection
    public static final int ERROR_CAS_PU_REFUSE_CLIENT_CONNECTION = 380125;    ///< PU refuse client connection
    public static final int ERROR_CAS_PLATFORM_CLIENT_VERIFY_AUTH_ERROR = 380126;    ///< error to verify AUTH
    public static final int ERROR_CAS_PLATFORM_CLIENT_REQUEST_PU_OPEN_PRIVACY = 380127;    ///< PU open privacy
    public static final int ERROR_CAS_PLATFORM_CLIENT_NO_SIGN_RELEATED = 380128;    ///< no sign releated

    public static final int ERROR_CAS_DEFENCE_TYPE_UNSUPPORTED = 380131;    ///< defence type unsupported
    public static final int ERROR_CAS_DEFENCE_TYPE_FAILED = 380132;    ///< defence type failed
    public static final int ERROR_CAS_DEFENCE_TYPE_FORCE_FAILED = 380133;    ///< defence type force failed
    public static final int ERROR_CAS_DEFENCE_TYPE_NEED_FORCE = 380134;    ///< defence type need force

    /*********** cloud CAS error extend **************/
    public static final int ERROR_CAS_CLOUD_NOT_FOUND = 380141; ///< not found requested resource
    public static final int ERROR_CAS_CLOUD_NO_USER = 380142; ///< no such user
    public static final int ERROR_CAS_CLOUD_FILE_TAIL_REACHED = 380145; ///< file tail reached.
    public static final int ERROR_CAS_CLOUD_INVALID_SESSION = 380146; ///< invalid sesison
    public static final int ERROR_CAS_CLOUD_INVALID_HANDLE = 380147; ///< invalid  handle
    public static final int ERROR_CAS_CLOUD_UNKNOWN_CLOUD = 380148; ///< unknown cloud
    public static final int ERROR_CAS_CLOUD_UNSUPPORT_FILETYPE = 380149; ///< unsport file type
    public static final int ERROR_CAS_CLOUD_INVALID_FILE = 380150; ///< invalid file
    public static final int ERROR_CAS_CLOUD_QUOTA_IS_FULL = 380151; ///< quota is full
    public static final int ERROR_CAS_CLOUD_FILE_IS_FULL = 380152; ///< file is full

    /**
     * This continues the CAS upgrade series started at 380091. The numbers resume at 380155 after
     * the cloud codes.
     */
    public static final int ERROR_CAS_UPGRADE_PU_UPGRAD_PLATFORM_DISMATCH = 380155;    ///< platform does not match
    public static final int ERROR_CAS_UPGRADE_PU_UPGRAD_SPACE_DISMATCH = 380156;    ///< flash space does not match
    public static final int ERROR_CAS_UPGRADE_PU_UPGRAD_MEM_DISMATCH = 380157;    ///< memory space does not match
    public static final int ERROR_CAS_UPGRADE_PU_UPGRAD_MAJORTYPE_DISMATCH = 380158;    ///< upgrade packet  majortype error
    public static final int ERROR_CAS_UPGRADE_PU_UPGRAD_MINORTYPE_DISMATCH = 380159;    ///< upgrade packet   minortype error
    public static final int ERROR_CAS_UPGRADE_PU_UPGRAD_FILE_NUMS_INVALID = 380160;    ///< invalid number of files in upgrade packet
    public static final int ERROR_CAS_UPGRADE_PU_UPGRAD_PACK_LEN_INVALID = 380161;    ///< invalid packet
    public static final int ERROR_CAS_UPGRADE_PU_UPGRAD_CHECKSUM_ERR = 380162;    ///< Upgrade packet  verification failed
    public static final int ERROR_CAS_UPGRADE_PU_UPGRADE_FRONT_FAIL = 380163;    ///< Preparations for upgrade failed
    public static final int ERROR_CAS_UPGRADE_PU_NO_RESOURCE = 380164;    ///< no resouce
    public static final int ERROR_CAS_UPGRADE_PU_OPER_NOPERMIT = 380165;    ///< operation not permit
    public static final int ERROR_CAS_UPGRADE_PU_REBOOTING = 380166;    ///< rebooting,forbid the operation
    public static final int ERROR_CAS_UPGRADE_PU_NO_MEMORY = 380167;    ///< no memory
    public static final int ERROR_CAS_UPGRADE_PU_PARAM_ERR = 380168;    ///< params err
    public static final int ERROR_CAS_UPGRADE_PU_HEAD_DATA_ERR = 380169;    ///< data head err

    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FAILED = 380170;    ///< download the upgrade packet failed
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_PATH_ERR = 380171;    ///< ftp disc full,local file operation fail,get local file path err ,dismatch of time stamp,filepath err
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_PARAM_ERR = 380172;    ///< url or name of user or password err
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FTP_ESTCMD_ERR = 380173;    ///< establish ftp cmd err
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FTP_CMD_FAILED = 380174;    ///< ftp send cmd failed
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FTP_CONNINIT_FAILED = 380175;    ///< establish ftp data conn failed
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FTP_TRANS_ABORT = 380176;    ///< ftp trans abort
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FTP_SELECT_ERR = 380177;    ///< select error
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FTP_GET_DATA_SOCK_ERR = 380178;    ///< get data sock err
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FTP_RECV_ERR = 380179;    ///< ftp recv data err
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FTP_BUFF_ERR = 380180;    ///< buffer err
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FILE_CHECK_ERR = 380181;    ///< check downloaded file err
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FTP_CONN_ERR = 380182;    ///< receive ftp connection err
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FTP_LOGIN_FAILED = 380183;    ///< ftp login failed
    public static final int ERROR_CAS_UPGRADE_PU_DOWNLOAD_FTP_GET_FILEINFO_FAILED = 380184;    ///< receive ftp FILEINFO err


    public static final int ERROR_CAS_CAPTURE_PIC_LOCAL_FAILED = 380186;    ///< 抓图本地失败
    public static final int ERROR_CAS_CAPTURE_PIC_APPLY_CACHE_FAILED = 380187;    ///< 抓图申请缓存错误
    /**
     * The picture-capture codes from here to 380194 carry no description. Only their names
     * describe them.
     */
    public static final int ERROR_CAS_CAPTURE_PIC_PARSE_PMS_DOMAIN_FAILED = 380188;
    public static final int ERROR_CAS_CAPTURE_PIC_CONNECT_PMS_FAILED = 380189;
    public static final int ERROR_CAS_CAPTURE_PIC_CREATE_PMS_PACKET_FAILED = 380190;
    public static final int ERROR_CAS_CAPTURE_PIC_SEND_PMS_FAILED = 380191;
    public static final int ERROR_CAS_CAPTURE_PIC_RECV_PMS_FAILED = 380192;
    public static final int ERROR_CAS_CAPTURE_PIC_PARSE_PMS_RESPONSE_FAILED = 380193;
    public static final int ERROR_CAS_CAPTURE_PIC_GET_URL_FAILED = 380194;


    /********************     Internal Errorcode                    ***********************/
    public static final int ERROR_CAS_BASE = 380200;
    public static final int ERROR_CAS_PARAMETER = 380201;
    public static final int ERROR_CAS_ALLOC_RESOURCE = 380202;
    public static final int ERROR_CAS_SEND_FAILED = 380203;
    public static final int ERROR_CAS_RECV_FAILED = 380204;
    public static final int ERROR_CAS_PARSE_XML = 380205;
    public static final int ERROR_CAS_CREATE_XML = 380206;
    public static final int ERROR_CAS_INIT_SOCKET = 380207;
    public static final int ERROR_CAS_CREATE_SOCKET = 380208;
    public static final int ERROR_CAS_CONNECT_FAILED = 380209;
    public static final int ERROR_CAS_NO_INIT = 380210;
    public static final int ERROR_CAS_OVER_MAX_SESSION = 380211;
    public static final int ERROR_CAS_SENDTIMEOUT = 380212;
    public static final int ERROR_CAS_RECV_TIMEOUT = 380213;
    public static final int ERROR_CAS_CREATE_PACKET = 380214;
    public static final int ERROR_CAS_PARSE_PACKET = 380215;
    public static final int ERROR_CAS_FORCE_STOP = 380216; //接口被强制退出
    public static final int ERROR_CAS_GETPORT_FAILED = 380217;    ///< get port failed
    public static final int ERROR_CAS_BASE64_ENCODE = 380218;    ///< base64 encode failed
    public static final int ERROR_CAS_BASE64_DECODE = 380219;    ///< base64 decoded failed
    public static final int ERROR_CAS_RECV_DATAERROR = 380220;    ///< recv Data invalid error
    public static final int ERROR_CAS_AES_ENCRYPT_FAILED = 380221;    ///< aes encrypt packet failed
    public static final int ERROR_CAS_AES_DECRYPT_FAILED = 380222;    ///< aes decrypt packet failed
    public static final int ERROR_CAS_OPERATION_UNSUPPORTED = 380223;    ///< operation unsupported
    public static final int ERROR_CAS_P2P_FAILED = 380224;    ///< P2P failed
    public static final int ERROR_CAS_SEND_KEEPLIVE_FAILED = 380225;    ///< text send keeplive fail
    public static final int ERROR_CAS_USER_FORCED_ABORT = 380226; ///< 用户主动退出

    public static final int ERROR_CAS_BUF_OVER = 380227;    ///< 缓冲区溢出
    public static final int ERROR_CAS_INIT_SSL = 380228;    ///< SSL初始化失败
    public static final int ERROR_CAS_CONNECT_SSL = 380229;    ///< 建立SSL连接失败


    /************************************************************************/
    /*                      CAS verify errorcode                            */
    /************************************************************************/
    public static final int ERROR_CAS_VERIFY_OTHER_ERROR = 380249;
    public static final int ERROR_CAS_VERIFY_DB_ERROR = 380250;
    public static final int ERROR_CAS_VERIFY_PARAMS_ERROR = 380251;
    public static final int ERROR_CAS_VERIFY_EXEC_ERROR = 380252;
    public static final int ERROR_CAS_VERIFY_SESSION_ERROR = 380253;
    public static final int ERROR_CAS_VERIFY_CACHE_ERROR = 380254;
    public static final int ERROR_CAS_VERIFY_AUTH_NONE = 380255;

    public static final int ERROR_CAS__ASSOCIATE_ADD_IPC_NOT_IN_LAN_FAILED = 380260;
    public static final int ERROR_CAS__ASSOCIATE_ADD_IPC_ASSOCIATED_OR_TIMEOUT_FAILED = 380261;
    public static final int ERROR_CAS__ASSOCIATE_ADD_IPC_KEY_FAILED = 380262;
    public static final int ERROR_CAS__ASSOCIATE_DEL_IPC_FAILED = 380263;
    public static final int ERROR_CAS__ASSOCIATE_ADD_IPC_OVER_MAXNUM = 380264;

    public static final int ERROR_CAS_DETECTOR_TYPE_NOT_SUPPORT = 380271;   //the push not support this type detector set


    /**
     ********** 云错误（380401-380460） *********
     */

    public static final int ERROR_CAS_CLOUD_DBA_IS_DEAD = 380413; //the cloud db is dead ,please waitting recover
    public static final int ERROR_CAS_CLOUD_LMFILE_IS_FULL = 380414;    ///< when this dev is use by others,can't delete its  dir
    public static final int ERROR_CAS_CLOUD_LMFILE_IS_EXIST = 380415;//the file is exist ,CreatFile
    public static final int ERROR_CAS_CLOUD_LMFILE_FILE_NAME_ERROR = 380416;     //input file name error,do truncate file
    public static final int ERROR_CAS_CLOUD_LMFILE_NO_PERM = 380417;    ///< this operation is has no right
    public static final int ERROR_CAS_CLOUD_GET_SEGMENT_FAIL = 380418;    ///< get the domain segmennt error
    public static final int ERROR_CAS_CLOUD_SEGMENT_NO_EXIST = 380419;    ///< get segment is not exist
    public static final int ERROR_CAS_CLOUD_DOWNLOAD_FAIL = 380420;    ///< download failed
    public static final int ERROR_CAS_CLOUD_NO_RESPONSE = 380421;    ///< PU no response cloud

    /**
     *  PTZ错误码
     */
    public static final int ERROR_CAS_PTZ_CONTROL_CALLING_PRESET_FAILED = 380500;    ///< 接听时呼叫预置点
    public static final int ERROR_CAS_PTZ_CONTROL_TIMEOUT_SOUND_LACALIZATION_FAILED = 380501;    ///< 声音定位超时
    public static final int ERROR_CAS_PTZ_CONTROL_TIMEOUT_CRUISE_TRACK_FAILED = 380502;    ///< 线扫超时
    public static final int ERROR_CAS_PTZ_PRESET_INVALID_POSITION_FAILED = 380503;    ///< 预置点无效位置
    public static final int ERROR_CAS_PTZ_PRESET_CURRENT_POSITION_FAILED = 380504;    ///< 目前位置
    public static final int ERROR_CAS_PTZ_PRESET_SOUND_LOCALIZATION_FAILED = 380505;    ///< 声音定位
    public static final int ERROR_CAS_PTZ_PRESET_PRESETING_FAILE = 380506;    ///< 预置点时失败
    public static final int ERROR_CAS_PTZ_OPENING_PRIVACY_FAILED = 380507;    ///< 开启隐私失败
    public static final int ERROR_CAS_PTZ_CLOSING_PRIVACY_FAILED = 380508;    ///< 关闭隐私失败
    public static final int ERROR_CAS_PTZ_FAILED = 380509;    ///< PTZ操作失败
    public static final int ERROR_CAS_PTZ_PRESET_EXCEED_MAXNUM_FAILED = 380510;    ///< 设备最大预置点
    public static final int ERROR_CAS_PTZ_PRIVACYING_FAILED = 380511;    ///< PTZ隐私中，不能执行操作
    public static final int ERROR_CAS_PTZ_MIRRORING_FAILED = 380512;    ///< PTZ正在镜像中，不能执行操作
    public static final int ERROR_CAS_PTZ_CONTROLING_FAILED = 380513;    ///< PTZ正在被控制中，不能执行操作
    public static final int ERROR_CAS_PTZ_TTSING_FAILED = 380514;    ///< PTZ正在被TTS中，不能执行操作
    public static final int ERROR_CAS_PTZ_ROTATION_UP_LIMIT_FAILED = 380515;    ///< 上旋转到达极限，不能执行
    public static final int ERROR_CAS_PTZ_ROTATION_DOWN_LIMIT_FAILED = 380516;    ///< 下旋转到达极限，不能执行
    public static final int ERROR_CAS_PTZ_ROTATION_LEFT_LIMIT_FAILED = 380517;    ///< 左旋转到达极限，不能执行
    public static final int ERROR_CAS_PTZ_ROTATION_RIGHT_LIMIT_FAILED = 380518;    ///< 右旋转到达极限，不能执行


    /**
     * The values 389999, 389998, 389997, 389996 and 389995 count downwards from the top of the
     * 38xxxx span. They are distinct from the upward-counting codes above.
     */
    public static final int ERROR_CAS_UNKNOW = 389999;
    public static final int ERROR_CAS_CLIENT_NOINT = 389998;
    public static final int ERROR_CAS_NO_DATA = 389997;


    /************************************************************************/
    /*                 CAS Internal errcode                                 */
    /************************************************************************/
    public static final int ERROR_CAS_CLOUD_SERVER_IS_NULL = 389996;
    public static final int ERROR_CAS_TIMEOUT = 389995;


    //流通道连接
    public static final int ERROR_CAS_STREAM_SOCKET_ERROR = 381101;    ///< stream connect failed
    public static final int ERROR_CAS_STREAM_RECV_ERROR = 381102;    ///< stream recv data failed
    public static final int ERROR_CAS_STREAM_SEND_ERROR = 381103;    ///< stream send kpa failed
    //语音对讲通道连接
    public static final int ERROR_CAS_AUDIO_SOCKET_ERROR = 382101;    ///< stream connect failed
    public static final int ERROR_CAS_AUDIO_RECV_ERROR = 382102;    ///< stream recv data failed
    public static final int ERROR_CAS_AUDIO_SEND_ERROR = 382103;    ///< stream send kpa failed
    //回放播放结束
    public static final int ERROR_CAS_PLAYBACK_OVER = 383100;    ///< playback finished
    public static final int ERROR_CAS_PLAYBACK_REALOVER = 383200;    ///< playback really finished


    /**
     *  SS 返回错误扩展。
     */
    public static final int ERROR_STREAM_NO_ERROR = 390000;
    public static final int ERROR_STREAM_TIMEOUT = 399997;

    public static final int ERROR_STREAM_ERR = 390001;    //内部错误
    public static final int ERROR_STREAM_NULL_PTR = 390002;    //空指针错误
    public static final int ERROR_STREAM_INVALID_PARAS = 390003;    //无效参数错误
    public static final int ERROR_STREAM_BAD_MSG = 390004;    //无效消息错误
    public static final int ERROR_STREAM_NO_ENOUGH_ROOM = 390005;    //申请资源错误
    public static final int ERROR_STREAM_INVALID_MSGHEAD = 390006;    //消息头错误
    public static final int ERROR_STREAM_INVALID_SERIAL = 390007;    //消息顺序错误
    public static final int ERROR_STREAM_INVALID_STREAMURL = 390008;    //串流Url错误
    public static final int ERROR_STREAM_INVALID_VTDU_HOST = 390009;    //无效的VTDU地址
    public static final int ERROR_STREAM_STREAM_INVALID_PEER_HOST = 390010;    //无效的对端地址
    public static final int ERROR_STREAM_INVALID_SSN_STREAMKEY = 390011;    //无效的流会话标识
    public static final int ERROR_STREAM_INVALID_STREAM_HEAD = 390012;    //无效的流头
    public static final int ERROR_STREAM_INVALID_STREAM_SSN = 390013;    //无效的流会话
    public static final int ERROR_STREAM_DATAOUT_CALLBACK_UNREG = 390014;    //数据输出函数未被注册
    public static final int ERROR_STREAM_NO_STREAM_SSN = 390015;    //不存在的流回话
    public static final int ERROR_STREAM_NO_STREAM_HEAD = 390016;    //不存在的流头
    public static final int ERROR_STREAM_NO_STREAM = 390017;    //不存在的流
    public static final int ERROR_STREAM_PB_PARSE_FAILURE = 390018; //解析失败
    public static final int ERROR_STREAM_PB_ENCAPSULATE_FAILURE = 390019;    //封装失败
    public static final int ERROR_STREAM_MEMALLOC_FAIL = 390020;    //内存申请失败
    public static final int ERROR_STREAM_VTDUSRV_NOT_SET = 390021;    //vtdu地址未设置
    public static final int ERROR_STREAM_NOT_SUPPORTED = 390022;    //不支持的流
    public static final int ERROR_STREAM_ALLOCATE_SOCKET_FAIL = 390023;    //创建socket失败
    public static final int ERROR_STREAM_INVALID_STREAM_SSN_ID = 390024;    //无效的流会话标识
    public static final int ERROR_STREAM_CONNECT_SRV_FAIL = 390025;    //连接服务器失败
    public static final int ERROR_STREAM_REQUEST_TIMEOUT = 390026;    //请求超时
    public static final int ERROR_STREAM_DISCONNECTED_LINK = 390027;    //tcp断链
    public static final int ERROR_STREAM_STREAM_NO_CONNECTION = 390028;    //没有建立链接
    public static final int ERROR_STREAM_STREAM_END_SUCC = 390029;    //流正常结束
    public static final int ERROR_STREAM_STREAM_DATAKEY_CHECK_FAIL = 390030;    //DataKey校验失败
    public static final int ERROR_STREAM_STREAM_TCP_BUFFER_FULL = 390031;    //TCP缓冲区满
    public static final int ERROR_STREAM_STREAM_INVALID_STATUS_CHANGE = 390032;    //无效的状态切换
    public static final int ERROR_STREAM_STREAM_BAD_STATUS = 390033;    //无效的状态
    public static final int ERROR_STREAM_STREAM_VTM_VTDUINFO_REQ_TMOUT = 390034;
    public static final int ERROR_STREAM_STREAM_PROXY_STARTSTREAM_REQ_TMOUT = 390035;
    public static final int ERROR_STREAM_STREAM_PROXY_KEEPALIVE_REQ_TMOUT = 390036;
    public static final int ERROR_STREAM_STREAM_VTDU_STARTSTREAM_REQ_TMOUT = 390037;
    public static final int ERROR_STREAM_STREAM_VTDU_KEEPALIVE_REQ_TMOUT = 390038;


    /**
     * Each VTDU status constant is ERROR_STREAM_VTDU_STATUS_BASE plus the status number in its
     * name. For example, 395000 + 404 = 395404. The sum is written out as a literal rather than
     * computed from the base.
     */
    public static final int ERROR_STREAM_VTDU_STATUS_BASE = 395000;
    public static final int ERROR_STREAM_VTDU_STATUS_402 = 395402;    //需要计费
    public static final int ERROR_STREAM_VTDU_STATUS_403 = 395403;    //不允许操作
    public static final int ERROR_STREAM_VTDU_STATUS_404 = 395404;    //无源资源 (用于joint stream中 上层放对应的VTDU 已死链)
    public static final int ERROR_STREAM_VTDU_STATUS_405 = 395405;    //操作不被允许
    public static final int ERROR_STREAM_VTDU_STATUS_406 = 395406;    //无法提供需要的足够资源
    public static final int ERROR_STREAM_VTDU_STATUS_407 = 395407;    //需要代理认证
    public static final int ERROR_STREAM_VTDU_STATUS_409 = 395409;    //冲突
    public static final int ERROR_STREAM_VTDU_STATUS_410 = 395410;    //资源不再可用(对应的接收端已不存在)(用于extercom stream中。即主被叫中的一方已经下线)
    public static final int ERROR_STREAM_VTDU_STATUS_411 = 395411;    //代理服务器不接受不带内容长度的请求
    public static final int ERROR_STREAM_VTDU_STATUS_412 = 395412;    //前置条件失败
    public static final int ERROR_STREAM_VTDU_STATUS_413 = 395413;    //请求正文超过代理服务器的容量
    public static final int ERROR_STREAM_VTDU_STATUS_415 = 395415;    //不支持的资源类型
    public static final int ERROR_STREAM_VTDU_STATUS_451 = 395451;    //需要从下级网络发起请求认证
    public static final int ERROR_STREAM_VTDU_STATUS_452 = 395452;    //资源暂不可用。(用于extercom stream 。即主被叫其中一方已经下线)
    public static final int ERROR_STREAM_VTDU_STATUS_454 = 395454;    //收不到对讲服务器下发的偶转换消息。
    public static final int ERROR_STREAM_VTDU_STATUS_491 = 395491;    //正在处理同一资源的另一个请求
    public static final int ERROR_STREAM_VTDU_STATUS_500 = 395500;    //内部错误
    public static final int ERROR_STREAM_VTDU_STATUS_503 = 395503;    //资源不再可用 (某个VTDU出错 )
    public static final int ERROR_STREAM_VTDU_STATUS_544 = 395544;    //令牌校验 无该TOKEN
    public static final int ERROR_STREAM_VTDU_STATUS_545 = 395545;    //令牌校验 过期
    public static final int ERROR_STREAM_VTDU_STATUS_546 = 395546;    //令牌校验 无权限

    public static final int ERROR_STREAM_NO_INIT = 399999;
    public static final int ERROR_STREAM_CREATE_ERROR = 399998;

    /**************************************************At top layer Error codes 400000-410000**************************************************/
    public static final int ERROR_INNER_NO_ERROR = 400000;
    public static final int ERROR_INNER_PARAM_NULL = 400001;
    public static final int ERROR_INNER_PARAM_ERROR = 400002;
    public static final int ERROR_INNER_DEVICE_NOT_EXIST = 400003;
    public static final int ERROR_INNER_NETWORK_CONNECT_FAIL = 400022;
    public static final int ERROR_INNER_TALKBACK_UNSUPPORT = 400025;
    public static final int ERROR_INNER_USER_STOP = 400028;
    public static final int ERROR_INNER_SDK_NOINITORRELEASED = 400029;
    public static final int ERROR_INNER_WEBRESPONSE_JSONERROR = 400030;
    public static final int ERROR_INNER_NETWORK_EXCEPTION = 400031;
    public static final int ERROR_INNER_DEVICE_NULLINFO = 400032;
    public static final int ERROR_INNER_FILE_SAVEFAILED = 400033;
    public static final int ERROR_INNER_STREAM_TIMEOUT = 400034;
    public static final int ERROR_INNER_VERIFYCODE_NEED = 400035;
    public static final int ERROR_INNER_VERIFYCODE_ERROR = 400036;
    public static final int ERROR_INNER_SURFACE_ERROR = 400037;
    public static final int ERROR_INNER_UNKNOWERROR = 400100;
    public static final int ERROR_INNER_PLAYSDK_ERROR = 400200;
    public static final int ERROR_INNER_OUTOFMEMORY = 400300;
    public static final int ERROR_TRANSF_DEVICE_OFFLINE = 400901;
    /**
     * accesstoken为空或已过期
     */
    public static final int ERROR_TRANSF_ACCESSTOKEN_ERROR = 400902;
    /**
     * 设备终端绑定错误
     */
    public static final int ERROR_TRANSF_TERMINAL_BINDING = 400903;
    /**
     * 设备正在对讲中，忙
     */
    public static final int ERROR_TRANSF_DEVICE_TALKING = 400904;
    /**
     * 设备隐私保护打开
     */
    public static final int ERROR_TRANSF_DEVICE_PRIVACYON = 400905;

    /************************************** Internal Local error 410000-420000  ****************************/
    public static final int ERROR_EXTRA_NO_ERROR = 410000;   // no error
    public static final int ERROR_EXTRA_USER_NAME_IS_NULL = 410001;   // None entered user name
    public static final int ERROR_EXTRA_USER_NAME_TOO_SHORT = 410002;   // the length of user name is less than 4 bits
    public static final int ERROR_EXTRA_USER_NAME_ALL_UNDER_LINE = 410003;   // the user name are all under line
    public static final int ERROR_EXTRA_USER_NAME_TOO_LOOG = 410004;   // the user name is longer than 20 bits
    public static final int ERROR_EXTRA_USER_NAME_IS_ILLEGAL = 410005;   // the user name include illegal character
    public static final int ERROR_EXTRA_USER_NAME_ALL_DIGIT = 410006;   // the user name are all digit
    public static final int ERROR_EXTRA_PASSWORD_IS_NULL = 410007;   // None entered password
    public static final int ERROR_EXTRA_PASSWORD_TOO_SHORT = 410008;   // the length of password is less than 6 bits
    public static final int ERROR_EXTRA_PASSWORD_TOO_LONG = 410009;   // the length of password is longer than 16 bits
    public static final int ERROR_EXTRA_PASSWORD_SAME_CHARACTER = 410010;   // the characters of password are all same
    public static final int ERROR_EXTRA_PASSWORD_IS_ILLEGAL = 410011;   // include illegal character
    public static final int ERROR_EXTRA_NEW_PASSWORD_IS_NULL = 410012;   // None entered new password
    public static final int ERROR_EXTRA_NEW_PASSWORD_TOO_SHORT = 410013;   // the length of new password is less than 6 bits
    public static final int ERROR_EXTRA_NEW_PASSWORD_TOO_LONG = 410014;   // the length of new password is longer than 16 bits
    public static final int ERROR_EXTRA_NEW_PASSWORD_SAME_CHARACTER = 410015;   // the characters of new password are all same
    public static final int ERROR_EXTRA_NEW_PASSWORD_IS_ILLEGAL = 410016;   // the new password include illegal character
    public static final int ERROR_EXTRA_COMFIRM_PASSWORD_IS_NULL = 410017;   // None entered confirm password
    public static final int ERROR_EXTRA_PASSWORDS_NOT_EQUALS = 410018;   // new password don't equal to confirm password
    public static final int ERROR_EXTRA_PHONE_NUMBER_IS_NULL = 410019;
    public static final int ERROR_EXTRA_PHONE_NUMBER_IS_ILLEGAL = 410020;
    public static final int ERROR_EXTRA_MOBILE_PHONE_NUMBER_IS_NULL = 410021;   // the phone number is null
    public static final int ERROR_EXTRA_MOBILE_PHONE_NUMBER_IS_ILLEGAL = 410022;   // the phone Number include illegal character
    public static final int ERROR_EXTRA_VERIFY_CODE_IS_NULL = 410023;   // verify code is null
    public static final int ERROR_EXTRA_CAMERA_NAME_IS_NULL = 410024;   // camera name is null
    public static final int ERROR_EXTRA_CAMERA_NAME_IS_ILLEGAL = 410025;   // camera name is illegal
    public static final int ERROR_EXTRA_SERIALNO_IS_NULL = 410026;   // device serialno is null
    public static final int ERROR_EXTRA_CAMERA_IS_NULL = 410027;   // no camera
    public static final int ERROR_EXTRA_DEVICE_SN_IS_NULL = 410028;   // device sn is null
    public static final int ERROR_EXTRA_CAMERA_PASSWORD_IS_NULL = 410029;   // None entered deivce verifycode
    public static final int ERROR_EXTRA_SERIALNO_IS_ILLEGAL = 410030;   //devcie don't exist caused by illegal device serialno
    public static final int ERROR_EXTRA_MOBILE_EMAIL_IS_ILLEGAL = 410031;   //error email
    public static final int ERROR_EXTRA_MOBILE_EMAIL_IS_NULL = 410032;        // Do not use
    public static final int ERROR_EXTRA_DEVICE_IS_NULL = 410033;        // do not use
    public static final int ERROR_EXTRA_SQUARE_NO_SHARING = 410034;        // camera not shared to square

    /**
     * key为空
     */
    public static final int ERROR_APPKEY_IS_NULL = 110017;
    /**
     * 设备不支持云台
     */
    public static final int ERROR_DEVICE_NO_SUPPORT_PTZ = 160000;
    /**
     * 设备不支持抓图
     */
    public static final int ERROR_DEVICE_NO_SUPPORT_CAPTURE = 160020;

    /**
     * Each DIVICE name is an alias defined as the matching DEVICE constant, so both names always
     * hold the same value. Because of that, a switch cannot use both as case labels.
     */
    public static final int ERROR_WEB_DIVICE_ADDED = ERROR_WEB_DEVICE_ADDED;
    public static final int ERROR_WEB_DIVICE_ONLINE_ADDED = ERROR_WEB_DEVICE_ONLINE_ADDED;
    public static final int ERROR_WEB_DIVICE_OFFLINE_ADDED = ERROR_WEB_DEVICE_OFFLINE_ADDED;
    public static final int ERROR_WEB_DIVICE_OFFLINE = ERROR_WEB_DEVICE_OFFLINE;
    public static final int ERROR_WEB_DIVICE_NOT_ONLINE = ERROR_WEB_DEVICE_NOT_ONLINE;
    public static final int ERROR_WEB_DIVICE_ONLINE_NOT_ADD = ERROR_WEB_DEVICE_ONLINE_NOT_ADD;
    public static final int ERROR_WEB_DIVICE_SO_TIMEOUT = ERROR_WEB_DEVICE_SO_TIMEOUT;
    /**
     * This alias takes its value from the top-layer code ERROR_INNER_NETWORK_EXCEPTION, 400031. It
     * does not take it from ERROR_WEB_NET_EXCEPTION, 120006, even though the name says WEB.
     */
    public static final int ERROR_WEB_NETWORK_EXCEPTION = ERROR_INNER_NETWORK_EXCEPTION;
    /**
     * 长连接-用户重复登录，错误码
     */
    public static final int ERROR_DVR_LOGIN_USERID_ERROR = -1001;
    public static final int ERROR_INNER_DEVICE_PASSWORD_IS_NULL = -1002;
    public static final int ERROR_INNER_DEVICE_ENCRYPT_PASSWORD_IS_NULL = -1003;

    // 连接VTM超时
    public static final int ERROR_CONNECT_VTM_TIMEOUT = 391009;

/********************** NPC ERROR [500000-510000) ****************************/
    public static final int ERROR_NPC_CLIENT_NO_ERROR = 500000;    // no error

    public static final int ERROR_NPC_CLIENT_PARAMETER_ERROR = 500001;   // 参数错误
    public static final int ERROR_NPC_CLIENT_ORDER_ERROR = 500002;   // 接口调用顺序出错
    public static final int ERROR_NPC_CLIENT_MEMORY_ERROR = 500003;   // 内存申请失败
    public static final int ERROR_NPC_CLIENT_BUFFER_OVERFLOW_ERROR	= 500004;   // 数据超过node buf大小
    public static final int ERROR_NPC_CLIENT_SYSTEM_NO_SUPPORT_ERROR = 500005;   // 系统不支持
    public static final int ERROR_NPC_CLIENT_INVALID_PORT_ERROR = 500006;   // 端口错误

    public static final int ERROR_NPC_CLIENT_STREAM_CLOSE_ERROR	= 500101;   // 视频流连接关闭
    public static final int ERROR_NPC_CLIENT_TRACK_CLOSE_ERROR = 500102;   // 厂商私有流连接关闭
    public static final int ERROR_NPC_CLIENT_NPCCREATE_ERROR = 500103;   // NPC创建失败错误
    public static final int ERROR_NPC_CLIENT_TRSCREATE_ERROR = 500104;   // TRS创建失败错误

    public static final int ERROR_NPC_CLIENT_FAIL_UNKNOWN_ERROR	= 509999;   // 未知错误


}
