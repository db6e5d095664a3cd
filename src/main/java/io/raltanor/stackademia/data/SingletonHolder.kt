/*
 * Lazily builds a single instance from the first argument passed to getInstance, using
 * double-checked locking; later arguments are ignored and the creator is released after use.
 */
package io.raltanor.stackademia.data

open class SingletonHolder<T,A>(creator: ((A) -> T)) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null
    fun getInstance(arg: A): T {
        if(instance != null)
            return instance!!
        return synchronized(this) {
            if(instance == null) {
                instance = creator!!(arg)
                creator = null
            }
            instance!!
        }
    }
}
