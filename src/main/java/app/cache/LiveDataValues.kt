package app.cache

import androidx.lifecycle.MutableLiveData

/** Sets the value of a view model's LiveData on the main thread: setValue, under the name the loaders call. */
fun <T> MutableLiveData<T>.e(value: T) {
    this.value = value
}
