// Stand-in for io.realm.Realm (Realm): a thread's handle on the in-memory store of a configuration.
// As in Realm, a thread gets the same instance until it has closed it as often as it opened it.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are kept per thread and configuration name and counted per open, and each is backed by
 * the RealmStore of that name, which takes every query, transaction, copy and delete. Work is
 * never moved to another thread.
 */
public class Realm implements Closeable {

    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private int openCount;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.named(configuration.getName());
    }

    /**
     * The context is neither used nor checked here, unlike Realm, which throws
     * IllegalArgumentException when it is null.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Realm realm = OPEN.get().get(configuration.getName());
        if (realm == null) {
            realm = new Realm(configuration);
            OPEN.get().put(configuration.getName(), realm);
        }
        realm.openCount++;
        return realm;
    }

    /** Closing the last use on this thread closes the instance and cancels an open transaction. */
    @Override
    public void close() {
        if (openCount > 0 && --openCount == 0) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            OPEN.get().remove(configuration.getName(), this);
        }
    }

    public boolean isClosed() {
        return openCount == 0;
    }

    /**
     * Only the open count is tested, not the calling thread, unlike Realm, which throws when an
     * instance is used on a thread other than the one that opened it.
     */
    private void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> cls) {
        checkOpen();
        return new RealmQuery<>(store, cls, () -> store.rows(cls));
    }

    // ---- transactions

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.inTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction now, on this thread, through its own handle (so closing this one does not
     * stop it), then hands the outcome to the callbacks through this thread's Looper (directly when
     * it has none); a failure without onError is thrown there. Asked for inside a transaction, it
     * waits on the Looper for that one to end, as Realm's background transaction would.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        Looper looper = Looper.myLooper();
        if (isInTransaction() && looper != null) {
            new Handler(looper).post(() -> executeTransactionAsync(transaction, onSuccess, onError));
            return;
        }
        Runnable outcome;
        Realm realm = getInstance(configuration);
        try {
            realm.executeTransaction(transaction);
            outcome = onSuccess == null ? null : onSuccess::onSuccess;
        } catch (Throwable e) {
            outcome = onError != null ? () -> onError.onError(e) : () -> {
                throw new IllegalStateException("Async transaction failed", e);
            };
        } finally {
            realm.close();
        }
        if (outcome != null) {
            if (looper != null) {
                new Handler(looper).post(outcome);
            } else {
                outcome.run();
            }
        }
    }

    // ---- copies in and out

    public <E extends RealmModel> E copyToRealm(E object) {
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkHasPrimaryKey(object);
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            checkHasPrimaryKey(object);
            stored.add(store.copyIn(object, true, copies));
        }
        return stored;
    }

    private static void checkHasPrimaryKey(RealmModel object) {
        if (object != null && RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkManaged(object);
        return (E) store.copyOut(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> detached = new ArrayList<>();
        for (E object : objects) {
            checkManaged(object);
            detached.add((E) store.copyOut(object, copies));
        }
        return detached;
    }

    private void checkManaged(RealmModel object) {
        if (object == null || ((RealmObject) object).realmStore != store) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // ---- deletes

    public void delete(Class<? extends RealmModel> cls) {
        store.deleteAll(cls);
    }

    public void deleteAll() {
        store.deleteAll(null);
    }

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
