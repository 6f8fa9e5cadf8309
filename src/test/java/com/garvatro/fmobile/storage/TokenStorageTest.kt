/*
 * Checks TokenStorage on the Robolectric application. No user is authenticated before saveToken,
 * and the space-separated scope string "2 10 31" comes back as the ints 2, 10 and 31.
 * updateStringScopes replaces the scopes, and an empty list clears them while the access token
 * stays.
 */
package com.garvatro.fmobile.storage

import org.robolectric.RuntimeEnvironment
import com.garvatro.fmobile.model.ModelToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenStorageTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own TokenStorage object.
     */
    private val storage = TokenStorage(RuntimeEnvironment.getApplication())

    @Test
    fun savedTokenKeepsItsScopesAndAnEmptyListClearsThem() {
        assertFalse(storage.isAuthenticatedUser())
        storage.saveToken(ModelToken("a", 3600, "bearer", "2 10 31", "r"))
        assertTrue(storage.isAuthenticatedUser())
        assertEquals(listOf(2, 10, 31), storage.getStringScopes())

        storage.updateStringScopes(listOf(8, 24))
        assertEquals(listOf(8, 24), storage.getStringScopes())
        storage.updateStringScopes(emptyList())
        assertEquals(emptyList<Int>(), storage.getStringScopes())
        assertEquals("a", storage.getAccessToken())
    }
}
