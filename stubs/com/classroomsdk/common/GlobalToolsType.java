/* Stand-in for the classroom SDK's whiteboard (com.classroomsdk): the tool settings that every
 * drawing surface of the client reads. */
package com.classroomsdk.common;

public class GlobalToolsType {
    public static ToolsType global_type = ToolsType.defaule;
    public static ToolsPenType global_pentype;
    public static int global_pencolor, global_pensize;
    public static int global_fontsize, global_fontcolor;
    public static ToolsFormType global_formtype;
    public static int global_formcolor, global_formsize;
    public static int global_erasersize;
}
