package flow.state

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import shared.AbstractSharedFlow
import shared.NullValue
import shared.SharedFlow

class StateFlowImpl<T>(
 initialState: Any?
) : AbstractSharedFlow<FlowSlot>(), MutableStateFlow<T>, Allocator, SharedFlow<T> {

 companion object {
 private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
  StateFlowImpl::class.java,
  Any::class.java,
  "_state"
 )
 }

 private var sequence: Int = 0 // serializes updates, value update is in process when sequence is odd

 @Volatile
 private var _state: Any? = initialState

 override var value: T
  get () {
   val state = stateUpdater.get(this)
   return (if (state === NullValue) null else state) as T
  }
  set(value) { updateState(null, value ?: NullValue) }

 override fun compareAndSet(expect: T, update: T): Boolean =
  updateState(expect ?: NullValue, update ?: NullValue)

 override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Allocator {
  return SlotStates.fuse(this, context, capacity, onBufferOverflow)
 }

 @Suppress("UNCHECKED_CAST")
 override suspend fun collect(collector: FlowCollector<T>) {
  val slot = allocateSlot()
  try {
   val collectorJob = coroutineContext[Job]
   // Null means nothing emitted yet, so the first state read is always emitted.
   var oldState: Any? = null // previously emitted T!! | NULL
   while (true) {
    val newState = stateUpdater.get(this) // T | NULL
    // Checked on every pass so a cancelled collector stops even when updates keep it from
    // suspending.
    collectorJob?.ensureActive()
    // Conflate value emissions using equality
    if (oldState == null || oldState != newState) {
     collector.emit((if (newState === NullValue) null else newState) as T)
     oldState = newState
    }

    // If an update arrived while not suspended, the slot is reset and the state is reread without
    // waiting.
    if (!slot.consumeCancelled()) {
     slot.await()
    }
   }
  } finally {
   freeSlot(slot)
  }
 }

 override suspend fun emit(value: T) { this.value = value }

 public override fun createSlot() = FlowSlot()
 override fun createSlotArray(size: Int): Array<FlowSlot?> = arrayOfNulls(size)

 /**
  * expectedState null means a plain set, non-null means compare-and-set. Equality is by equals(),
  * so CAS succeeds for an equal but distinct expected value, and setting an equal value returns
  * true without waking collectors.
  */
 private fun updateState(expectedState: Any?, newState: Any?): Boolean {
  var curSequence: Int
  var curSlots: Array<FlowSlot?>?
  synchronized(this) {
   val oldState = stateUpdater.get(this)
   if (expectedState != null && oldState != expectedState) return false // CAS support
   if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
   stateUpdater.set(this, newState)
   curSequence = sequence
   // An emitter is already resuming slots; adding 2 keeps the sequence odd but different from that
   // emitter's snapshot, so its recheck loops and delivers this value too.
   if (curSequence and 1 != 0) { // update is in progress
    sequence = curSequence + 2
    return true
   }
   // Odd marks this caller as the single emitter until the sequence matches its snapshot again.
   curSequence++ // make it odd
   sequence = curSequence
   curSlots = slots // read current reference to collectors under lock
  }
  /*
   Fire value updates outside of the lock.
   Loop until all concurrent changes have been fired, so updates are delivered sequentially.
  */
  while (true) {
   // Slots are resumed outside the lock so collector code never runs while it is held.
   curSlots?.forEach { it?.resumeNext() }
   // check if more updates happened concurrently
   synchronized(this) {
    if (curSequence == sequence) { // nothing changed, we are done
     sequence = curSequence + 1 // make sequence even again
     return true
    }
    curSequence = sequence // update sequence
    curSlots = slots // read current reference to collectors under lock
   }
  }
 }
}
