/*
 * Base for deposit screens that play a looping video on a TextureView; subclasses supply
 * showFallback for when playback cannot start or resume. The player is created when the texture
 * becomes available, prepared asynchronously and started by VideoPreparedListener; it is paused in
 * onStop, resumed in onRestart, reset when the texture is destroyed and released in onDestroy.
 * mediaPlayer and surface are shared by these callbacks and each path checks them for null, since
 * the texture can come and go while the activity lives.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

abstract public class DepositWithVideoActivity extends BaseDepositActivity implements MediaPlayer.OnBufferingUpdateListener, TextureView.SurfaceTextureListener {
   public MediaPlayer mediaPlayer;
   public Surface surface;

   public abstract void showFallback();
   @Override
   public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
   }
   @Override
   public final void onPointerCaptureChanged(boolean hasCapture) {
   }
   @Override
   public void onDestroy() {
      super.onDestroy();
      try {
         // The surface is released before the player, and both fields are nulled so later
         // callbacks treat them as gone.
         if (surface != null) {
            surface.release();
            surface = null;
         }
         if (mediaPlayer != null) {
            BuriedTool.getInstance().logSimpleEvent("releasePlayer", "Video", "response");
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
         }
      } catch (Exception e) {
         FirebaseCrashlytics.getInstance().recordException(e);
         BuriedTool.getInstance().logEvent("releasePlayer", "Video", "response", "error:" + e.getMessage());
      }
   }
   @Override
   public void onRestart() {
      super.onRestart();
      if (mediaPlayer != null) {
         try {
            boolean isPlaying = mediaPlayer.isPlaying();
            BuriedTool.getInstance().logEvent("reStart", "Video", "response", "isPlaying:" + isPlaying);
            // Resumes only a paused player; if the player throws here, the subclass fallback is
            // shown.
            if (!isPlaying) {
               mediaPlayer.start();
            }
         } catch (Exception e) {
            showFallback();
            FirebaseCrashlytics.getInstance().recordException(e);
            BuriedTool.getInstance().logEvent("reStart", "Video", "response", "error:" + e.getMessage());
         }
      }
   }

   @Override
   public final void onStop() {
      super.onStop();
      try {
         if (mediaPlayer != null) {
            boolean isPlaying = mediaPlayer.isPlaying();
            BuriedTool.getInstance().logEvent("pausePlayer", "Video", "response", "isPlaying:" + isPlaying);
            if (isPlaying) {
               mediaPlayer.pause();
            }
         }
      } catch (Exception e) {
         FirebaseCrashlytics.getInstance().recordException(e);
         BuriedTool.getInstance().logEvent("pausePlayer", "Video", "response", "error:" + e.getMessage());
      }
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
      // Wraps the new texture in a Surface kept in the field; the parameter shadows the field's
      // name.
      this.surface = new Surface(surface);
      try {
         // A player kept from an earlier texture is reset to idle so a new data source can be set.
         if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
         } else {
            mediaPlayer.reset();
         }
         //创建Uri
         Uri video_raw_uri =
                 Uri.parse("android.resource://" + getPackageName() + "/2131689473");
         mediaPlayer.setDataSource(OSTradeApp.instance, video_raw_uri);
         mediaPlayer.setOnBufferingUpdateListener(this);
         mediaPlayer.setLooping(true);
         mediaPlayer.setSurface(this.surface);
         // prepareAsync returns at once; playback begins in VideoPreparedListener.onPrepared.
         mediaPlayer.prepareAsync();

         mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
      } catch (Exception e) {
         // Any setup error shows the subclass fallback instead of the video.
         showFallback();
         FirebaseCrashlytics.getInstance().recordException(e);
         BuriedTool.getInstance().logEvent("start", "Video", "loadComplete", "error:" + e.getMessage());
      }
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
      if (mediaPlayer != null) {
         // Reset rather than release keeps the player for reuse when the texture returns.
         mediaPlayer.reset();
      }
      if (surface != null) {
         surface.release();
      }
      surface = null;
      BuriedTool.getInstance().logSimpleEvent("surface_destroyed", "Video", "response");
      // Returning true tells TextureView to release the SurfaceTexture itself.
      return true;
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

   }

   static class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

      public final DepositWithVideoActivity activity;

      public VideoPreparedListener(DepositWithVideoActivity activity){
         this.activity=activity;
      }

      @Override
      public final void onPrepared(MediaPlayer mediaPlayer) {
         BuriedTool.getInstance().logSimpleEvent("video", "deposit_pix", "loadComplete");
         // The prepare callback can arrive after the activity is destroyed or the player released,
         // so both cases return without touching the player.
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
}
