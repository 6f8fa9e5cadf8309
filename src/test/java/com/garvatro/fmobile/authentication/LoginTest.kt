package com.garvatro.fmobile.authentication

import com.garvatro.fmobile.Host
import com.garvatro.fmobile.storage.TokenStorage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun passwordLoginReachesHomeWithTheServersScopes() {
        val home = Host.login()
        assertTrue(TokenStorage(home).getStringScopes().contains(10))
    }
}
