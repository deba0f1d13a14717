/*
 * Maps the checked quality radio button to the matching value from VideoView.mDefinition, stores
 * it in mVtype and asks VideoView to switch definition.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.widget.RadioGroup;

import com.letv.bigstar.R;

/**
 * 清晰度选项列表监听器，切换清晰度
 *
 */
class DefinitionCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final VideoView videoView;

    DefinitionCheckedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int rgId) {
        // An id outside the four buttons leaves mVtype unchanged, yet changeDefinition still runs.
        switch (rgId) {
            case R.id.p1080_definition_button:
                videoView.mVtype = videoView.mDefinition.p1080Def;
                break;
            case R.id.super_definition_button:
                videoView.mVtype = videoView.mDefinition.superDef;
                break;
            case R.id.high_definition_button:
                videoView.mVtype = videoView.mDefinition.highDef;
                break;
            case R.id.standard_definition_button:
                videoView.mVtype = videoView.mDefinition.standardDef;
                break;
        }
        // Runs after every check change, including one made programmatically through
        // RadioGroup.check.
        videoView.changeDefinition();
    }
}
