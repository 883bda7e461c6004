package flow.state

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import shared.AbstractSlot

class FlowSlot : AbstractSlot() {
 companion object {
 val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
  FlowSlot::class.java,
  Any::class.java,
  "_state"
 )
 }
 @Volatile
 private var _state: Any? = null // null | pending | cancelled | CancellableContinuation<Unit>

 override fun allocate(owner: Any): Boolean =
  tryAllocate(owner as StateFlowImpl<*>)

 override fun free(owner: Any): Array<Continuation<Unit>?> =
  release(owner as StateFlowImpl<*>)

 fun tryAllocate(owner: StateFlowImpl<*>): Boolean {
  // A slot is free only while its state is null, which release() restores.
  if (stateUpdater.get(this) != null) return false // not free
  stateUpdater.set(this, SlotStates.pending())
  return true
 }

 suspend fun await() = suspendCancellableCoroutine<Unit> { cont ->
  if (!stateUpdater.compareAndSet(this, SlotStates.pending(), cont)) { // CAS failed
   cont.resume(Unit)
  }
 }

 fun release(owner: StateFlowImpl<*>): Array<Continuation<Unit>?> {
  stateUpdater.set(this, null)
  return emptyArray() // nothing more to do here
 }

 fun resumeNext() {
  while (true) { // lock-free loop on state
   val state = stateUpdater.get(this)
   when {
    state === null -> return // slot was released
    state === SlotStates.cancelled() -> return // already marked
    state === SlotStates.pending() -> {
     // mark that a new value is available
     if (stateUpdater.compareAndSet(this, state, SlotStates.cancelled())) {
      return // successfully marked
     }
    }
    else -> {
     // we've got continuation instance in state!
     if (stateUpdater.compareAndSet(this, state, SlotStates.pending())) {
      (state as CancellableContinuation<Unit>).resume(Unit)
      return // successfully resumed
     }
    }
   }
  }
 }

 fun consumeCancelled(): Boolean {
  // state := pending; true if a new value was marked before
  return stateUpdater.getAndSet(this, SlotStates.pending())!! === SlotStates.cancelled()
 }
}
