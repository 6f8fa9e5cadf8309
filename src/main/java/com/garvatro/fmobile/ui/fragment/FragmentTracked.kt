package com.garvatro.fmobile.ui.fragment

/**
 * These are file-private, so nothing outside this file can read them.
 */
private const val TAG = "FragmentTracked"
private const val STATUS_FILTER_TYPE = "ignicao"
private const val STATUS_FILTER_NO_COMMUNICATION = "sem_comunicacao"
private const val STATUS_FILTER_ON = "ligado"
private const val STATUS_FILTER_OFF = "desligado"
