package com.obberex.app.bric.activity.transaction.deposit.result;

import android.media.MediaPlayer;

import com.obberex.app.bric.tools.event.BuriedTool;

class DepositWithVideoActivity$1 implements MediaPlayer.OnPreparedListener {

   public final DepositWithVideoActivity activity;

   public DepositWithVideoActivity$1(DepositWithVideoActivity activity){
      this.activity=activity;
   }

   @Override
   public final void onPrepared(MediaPlayer mediaPlayer) {
      BuriedTool.getInstance().logSimpleEvent("video", "deposit_pix", "loadComplete");
      if (activity.isDestroyed()) {
         BuriedTool.getInstance().logEvent("prepare", "Video", "response", "is destroyed");
         return;
      }
      if (activity.mediaPlayer == null) {
         BuriedTool.getInstance().logEvent("prepare", "Video", "response", "mediaPlayer is null");
         return;
      }
      if (activity.mediaPlayer.isPlaying()) {
         BuriedTool.getInstance().logEvent("prepare", "Video", "response", "is playing");
         activity.mediaPlayer.stop();
      }
      activity.mediaPlayer.start();
      BuriedTool.getInstance().logSimpleEvent("start", "Video", "request");
   }
}
