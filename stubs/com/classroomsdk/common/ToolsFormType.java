/* Stand-in for the classroom SDK's whiteboard (com.classroomsdk): the shape forms. */
package com.classroomsdk.common;

public enum ToolsFormType {
    hollow_rectangle, solid_rectangle, hollow_circle, solid_circle
}
