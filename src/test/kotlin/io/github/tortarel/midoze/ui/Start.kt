/*
 * Runs MainActivity once and prints what it shows rather than asserting anything; it starts no
 * server, so one must already be listening or the only card printed is the error card.
 */
package io.github.tortarel.midoze.ui

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The start (README): prints the cards MainActivity shows; with -Ddevice=<name> taps that card too. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cards = cards(activity)
        cards.forEach { println(it.texts.joinToString(" | ")) }
        val device = System.getProperty("device") ?: return
        // single throws unless exactly one card has that title.
        cards.single { it.texts[0] == device }.tap()
        println("Toast: ${ShadowToast.getTextOfLatestToast()}")
        downloads(activity).forEach { println("Queued: ${it.uri} -> ${it.destination.path}") }
    }
}
