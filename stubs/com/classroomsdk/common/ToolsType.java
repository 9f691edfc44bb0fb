/* Stand-in for the classroom SDK's whiteboard (com.classroomsdk): the drawing tools; defaule is the mouse. */
package com.classroomsdk.common;

public enum ToolsType {
    defaule, pen, font, form, eraser
}
