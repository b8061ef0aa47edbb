package app.livedata

import androidx.lifecycle.MediatorLiveData

/**
 * A trivial class that fixes the type of the LiveData object
 */
class ValueLiveData<T> : MediatorLiveData<T>()
