package com.selrivia.practiceapp.beans;

/**
 * TrackSyncTime row: when tracking was last sent.
 */
public class TrackSyncTimeBean extends BaseBean {

}
