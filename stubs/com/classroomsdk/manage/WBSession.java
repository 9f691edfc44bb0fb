/* Stand-in for the classroom SDK (com.classroomsdk): the whiteboard's session with the room. */
package com.classroomsdk.manage;

public class WBSession {
    /** The room holds the "ClassBegin" message (the whiteboard follows the room's messages). */
    public static boolean isClassBegin;
}
