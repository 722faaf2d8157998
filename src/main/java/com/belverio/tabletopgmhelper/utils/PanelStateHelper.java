/*
 * Runs a task only once a sliding-up panel is collapsed, collapsing it first when needed, and sets
 * the panel's title and action view. Otherwise runWhenCollapsed starts a worker that blocks on a
 * PauseLock and asks the panel to collapse; the slide listener releases the lock on COLLAPSED, and
 * the worker posts the task to the panel's UI queue if taskValid still holds, then calls reset.
 * Dragging back to EXPANDED, invalidateTask or release clear taskValid and release the lock, so
 * the worker wakes and drops the task.
 */
package com.belverio.tabletopgmhelper.utils;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

public class PanelStateHelper {
    private SlidingUpPanelLayout panelLayout;
    private final TextView titleView;
    private final View actionView;
    /**
     * Non-null only while a deferred task is pending; reset clears it.
     */
    private PauseLock pauseLock;
    /**
     * Set on the UI thread and read by the worker after it wakes, hence volatile.
     */
    private volatile boolean taskValid;
    private volatile Thread worker;
    public PanelStateHelper(SlidingUpPanelLayout panelLayout, TextView titleView, View actionView) {
        this.panelLayout = panelLayout;
        this.titleView = titleView;
        this.actionView = actionView;


        panelLayout.addPanelSlideListener(new PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                if (newState == PanelState.COLLAPSED) {
                    Log.d("PanelStateHelper", "Panel COLLAPSED");
                    unlock();
                }
                // Only a drag that ends expanded cancels the pending task: the user pulled the
                // panel back open before it collapsed.
                if (taskValid && previousState == PanelState.DRAGGING && newState == PanelState.EXPANDED) {
                    Log.d("PanelStateHelper", "Panel DRAGGING -> EXPANDED");
                    invalidateTask();
                }
            }
        });

    }

    /**
     * Runs on the worker once it is done; clearing worker is what lets the next runWhenCollapsed
     * schedule a task.
     */
    private synchronized void reset() {
        taskValid = false;
        worker = null;
        pauseLock = null;
    }
    /**
     * With no pending task pauseLock is null and there is nothing to release.
     */
    private void unlock() {
        if (pauseLock != null) {
            Log.d("PanelStateHelper", "Unlocking");
            pauseLock.release();
        }
    }

    // Runs the task right away when collapsed, otherwise collapses the panel and runs it once collapsed
    public void runWhenCollapsed(Runnable runnable) {
        if (panelLayout.getPanelState() == PanelState.COLLAPSED) {
            panelLayout.post(runnable);
        } else {
            synchronized (this) {

                // Only one deferred task at a time: a call made while a worker is pending is
                // dropped, not queued.
                if (worker != null) {
                    return;
                }
                pauseLock = new PauseLock();
                worker = new Thread(new DeferredRunnable(runnable));
                worker.start();
                taskValid = true;
                // Requesting the collapse comes last; the listener's COLLAPSED callback then
                // releases the lock the worker waits on.
                panelLayout.setPanelState(PanelState.COLLAPSED);
            }
        }
    }

    public void invalidateTask() {
        Log.d("PanelStateHelper", "Invalidating task...");
        taskValid = false;
        unlock();
    }


    public void release() {
        Log.d("PanelStateHelper", "Releasing PanelStateHelper...");
        // Invalidating before dropping panelLayout makes a waiting worker skip its post instead of
        // using the null layout; runWhenCollapsed must not be called after this.
        invalidateTask();
        panelLayout = null;
    }

    public void setLabel(String label) {
        // A null label shows the default "Manage Character" title and hides actionView; any other
        // label shows both.
        var manageCharacter = label != null;
        titleView.setText(manageCharacter ? label : "Manage Character");
        actionView.setVisibility(manageCharacter ? View.VISIBLE : View.GONE);
    }

    private class PauseLock {
        /**
         * Starts locked; the flag records a release that happens before await, so await then
         * returns at once instead of waiting for a notify that already passed.
         */
        private boolean locked = true;
        private final Object lock = new Object();
        private boolean waiting = false;
        public void await() throws InterruptedException {
            synchronized (lock) {
                if (locked) {
                    Log.d("PanelStateHelper", "Locked, waiting...");
                    waiting = true;
                    lock.wait();
                } else {
                    Log.d("PanelStateHelper", "Unlocked before!");
                }
            }
        }

        public void release() {
            synchronized (lock) {
                locked = false;
                if (waiting) {
                    Log.d("PanelStateHelper", "Unlocked and notifying!");
                    lock.notifyAll();
                } else {
                    Log.d("PanelStateHelper", "Unlocked, nothing waiting!");
                }
            }
        }
    }

    private class DeferredRunnable implements Runnable {
        private Runnable runnable;

        private DeferredRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        /**
         * Posts the task to the UI thread from the worker thread, and only while it is still valid.
         * An interrupt is treated like a release. reset() then lets a new task be scheduled.
         */
        @Override
        public void run() {
            try {
                Log.d("PanelStateHelper", "Waiting...");
                pauseLock.await();
                Log.d("PanelStateHelper", "Stopped waiting!...");
            } catch (InterruptedException e) {
                if (taskValid) {
                    Log.d("PanelStateHelper", "Task valid, running runnable...");
                    panelLayout.post(runnable);
                } else {
                    Log.d("PanelStateHelper", "Task not valid, ignoring");
                }
                reset();
                return;
            } catch (Throwable t) {
                if (taskValid) {
                    Log.d("PanelStateHelper", "Task valid, running runnable...");
                    panelLayout.post(runnable);
                } else {
                    Log.d("PanelStateHelper", "Task not valid, ignoring");
                }
                reset();
                throw t;
            }
            if (taskValid) {
                Log.d("PanelStateHelper", "Task valid, running runnable...");
                panelLayout.post(runnable);
            } else {
                Log.d("PanelStateHelper", "Task not valid, ignoring");
            }
            reset();

        }
    }
}
