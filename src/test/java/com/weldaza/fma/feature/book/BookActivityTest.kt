/*
 * Launches BookActivity under Robolectric, checks it sets a content view, then checks
 * ApplicationStateMonitor reports foregrounded after setup but not after stop, waiting on the
 * monitor's executor before each check.
 */
package com.weldaza.fma.feature.book

import com.newrelic.agent.android.background.ApplicationStateMonitor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookActivityTest {
    private val monitor = ApplicationStateMonitor.getInstance()

    /**
     * Submits empty jobs one at a time and blocks on each Future, so the next assertion waits
     * until that job has run on the monitor's executor.
     */
    private fun settle(tasks: Int) = repeat(tasks) { monitor.executor.submit {}.get() }

    @Test
    fun showsBookAndReportsStartAndStop() {
        val controller = Robolectric.buildActivity(BookActivity::class.java).setup()
        assertNotNull(shadowOf(controller.get()).contentView)
        settle(1)
        assertTrue(monitor.foregrounded)
        controller.stop()
        settle(2)
        assertFalse(monitor.foregrounded)
    }
}
