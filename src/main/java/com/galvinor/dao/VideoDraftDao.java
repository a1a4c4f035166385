package com.galvinor.dao;

import com.galvinor.bean.VideoEntity;

import java.util.List;

/**
 * The drafts of xs_video_drafts (VideoDraftDaoImpl). videoStatus: 1 draft, 2 waiting for OSS,
 * 3 on OSS, 4 saved on the server.
 */
public interface VideoDraftDao {
  long insert(VideoEntity bean);

  List<Long> insertAll(List<? extends VideoEntity> bean);

  int delete(VideoEntity bean);

  int update(VideoEntity bean);

  VideoEntity findById(long id);

  VideoEntity[] findByUserOrderedById(long userid);

  VideoEntity[] findByUserAndStatus(long userid, int videoStatus);

  /** Stores a new record of userId with this status, created now; returns its id. */
  default long save(long userId, int status) {
    VideoEntity video = new VideoEntity();
    video.setCreateBy(userId);
    video.setVideoStatus(status);
    video.setCreateTime(System.currentTimeMillis());
    return insert(video);
  }
}
