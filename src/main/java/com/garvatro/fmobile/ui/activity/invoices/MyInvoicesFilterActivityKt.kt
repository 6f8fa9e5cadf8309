/*
 * Defines a private log tag string that only this file can see.
 */
package com.garvatro.fmobile.ui.activity.invoices

private const val TAG = "MyInvoicesFilterActivity"
