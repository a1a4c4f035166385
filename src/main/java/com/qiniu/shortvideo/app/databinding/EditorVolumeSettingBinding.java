/*
 * Wraps the editor_volume_setting layout, a RelativeLayout holding a title, a divider and two rows
 * of label, value text and seek bar, one for music volume and one for source volume. The inflate
 * overloads funnel into bind, which checks the eight looked-up children in order and throws on the
 * first one absent. The layout field is simply the root again, so it and getRoot() return the same
 * view.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;

public final class EditorVolumeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final View divideLine;

  @NonNull
  public final SeekBar musicVolumeSeekbar;

  @NonNull
  public final TextView musicVolumeText;

  @NonNull
  public final TextView musicVolumeValue;

  @NonNull
  public final SeekBar srcVolumeSeekbar;

  @NonNull
  public final TextView srcVolumeText;

  @NonNull
  public final TextView srcVolumeValue;

  @NonNull
  public final TextView volumeSettingTitle;

  private EditorVolumeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull View divideLine,
      @NonNull SeekBar musicVolumeSeekbar, @NonNull TextView musicVolumeText,
      @NonNull TextView musicVolumeValue, @NonNull SeekBar srcVolumeSeekbar,
      @NonNull TextView srcVolumeText, @NonNull TextView srcVolumeValue,
      @NonNull TextView volumeSettingTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.divideLine = divideLine;
    this.musicVolumeSeekbar = musicVolumeSeekbar;
    this.musicVolumeText = musicVolumeText;
    this.musicVolumeValue = musicVolumeValue;
    this.srcVolumeSeekbar = srcVolumeSeekbar;
    this.srcVolumeText = srcVolumeText;
    this.srcVolumeValue = srcVolumeValue;
    this.volumeSettingTitle = volumeSettingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorVolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is consulted only for layout params, and the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.editor_volume_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorVolumeSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked, and this entry can never be the reported
      // missing view.
      RelativeLayout layout = (RelativeLayout) rootView;

      // findChildViewById searches below the root, and id must be set first so the error path
      // knows which lookup failed; for example, a missing music_volume_value leaves id equal to
      // R.id.music_volume_value.
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.music_volume_seekbar;
      SeekBar musicVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.music_volume_text;
      TextView musicVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeText == null) {
        break missingId;
      }

      id = R.id.music_volume_value;
      TextView musicVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeValue == null) {
        break missingId;
      }

      id = R.id.src_volume_seekbar;
      SeekBar srcVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (srcVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.src_volume_text;
      TextView srcVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (srcVolumeText == null) {
        break missingId;
      }

      id = R.id.src_volume_value;
      TextView srcVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (srcVolumeValue == null) {
        break missingId;
      }

      id = R.id.volume_setting_title;
      TextView volumeSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeSettingTitle == null) {
        break missingId;
      }

      return new EditorVolumeSettingBinding((RelativeLayout) rootView, layout, divideLine,
          musicVolumeSeekbar, musicVolumeText, musicVolumeValue, srcVolumeSeekbar, srcVolumeText,
          srcVolumeValue, volumeSettingTitle);
    }
    // Only reached by a break; the resource name of the last assigned id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
