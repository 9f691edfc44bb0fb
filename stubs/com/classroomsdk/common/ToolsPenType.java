/* Stand-in for the classroom SDK's whiteboard (com.classroomsdk): the pen kinds. */
package com.classroomsdk.common;

public enum ToolsPenType {
    fountainPen, nitePen, line, arrows
}
