package com.e.debugger.viewmodels

import androidx.lifecycle.ViewModel

/** For pages that keep no state of their own. */
class EmptyViewModel : ViewModel()
