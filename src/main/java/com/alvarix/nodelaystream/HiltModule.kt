/*
 * Tells Hilt how to build the signaling and WebRTC objects. One SignalingClientImpl is shared
 * across the singleton component, while WebRTCClient and PeerConnectionObserver are unscoped, so
 * each injection builds a new one. WebRTCClient receives the Application and an observer made by
 * providePeerConnectionObserver.
 */
package com.alvarix.nodelaystream

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HiltModule {

    @Singleton
    @Provides
    fun provideSignalingClient(): SignalingClient {
        return SignalingClientImpl()
    }

    @Provides
    fun provideWebRTCClient(
        application: Application,
        peerConnectionObserver: PeerConnectionObserver
    ): WebRTCClient {
        return WebRTCClient(application, peerConnectionObserver)
    }

    @Provides
    fun providePeerConnectionObserver(): PeerConnectionObserver {
        return PeerConnectionObserver()
    }


}
