package com.garvatro.fmobile.ui.activity.video

private const val TAG = "PlayerVideoActivity"
