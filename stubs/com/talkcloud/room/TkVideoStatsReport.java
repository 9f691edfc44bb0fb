/* Stand-in for the classroom room service SDK (com.talkcloud.room): a video stream's statistics. */
package com.talkcloud.room;

public class TkVideoStatsReport {
}
