/*
 * Stand-in written for this project for the vendor's helper native libraries
 * (libgnustl_shared, libhpr, libprotobuf-lite), which can't be had here. The Java
 * side only loads them before the SDK libraries, so they export nothing.
 */
typedef int stand_in_empty_unit;
