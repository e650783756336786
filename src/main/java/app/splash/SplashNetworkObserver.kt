/*
 * Turns a true connectivity signal into a one-shot Firestore read, provided the device reports an
 * active, connected network. The query is built in three stages: order the remote-config-named
 * collection by "position", add a "type" equals 1 filter, then register a listener. Each stage
 * checks the current core query against Firestore's ordering and filter rules, throwing
 * IllegalArgumentException on a breach, and wraps the result in a new Query. The result lands in a
 * TaskCompletionSource whose task is consumed by VideosFirebaseCallback together with the shared
 * ReviewCache and a ReviewsHandler bound to the activity.
 */
package app.splash

import a7.g_2
import a7.h
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import config.AppConfig
import app.rating.ReviewMapper
import app.rating.ReviewCache
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import d9.y
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import app.videos.firebase.VideosFirebaseCallback
import com.google.android.gms.tasks.TaskCompletionSource
import r6.i_2
import r6.q_2
import r6.r_2
import r6.t_2
import sexy.video.MassageApp
import sexy.video.sexymassage.domain.db.AppDatabase
import sexy.video.sexymassage.view.splash.SplashActivity
import t6.d0_2
import t6.e0_2
import t6.f0_2
import t6.l_2
import t6.m_2
import t6.n_2
import t6.s_2
import t6.z_2
import w6.o_2

/**
 * Reacts to the connectivity signal. Nothing happens on false. On true, it checks the active
 * network and either shows the layout in binding.noInternet or starts loading the review collection.
 */
class SplashNetworkObserver(private val activity: SplashActivity) : Observer<Boolean> {

    override fun onChanged(connectionReceived: Boolean) {
        if (connectionReceived) {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, so the cast to
            // ConnectivityManager holds.
            val connMgr = activity.getSystemService("connectivity") as ConnectivityManager
            // activeNetworkInfo is read twice, and the !! below relies on it still being non-null
            // on the second read.
            val isConnected = if (connMgr.activeNetworkInfo != null) {
                val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
                networkInfo!!.isConnected
            } else {
                false
            }
            // When offline, nothing is fetched; only a later true value re-runs the check and the
            // load.
            if (!isConnected) {
                (activity.binding.progressBar as LinearProgressIndicator).visibility = View.GONE
                (activity.binding.noInternet as ConstraintLayout).visibility = View.VISIBLE
            } else {
                (activity.binding.progressBar as LinearProgressIndicator).visibility = View.VISIBLE
                (activity.binding.noInternet as ConstraintLayout).visibility = View.GONE
                // Both objects come from the application singleton; the cast throws if
                // MassageApp.instance is null.
                val storage: ReviewMapper = (MassageApp.instance as MassageApp).getReviewMapper()
                val database: AppDatabase = (MassageApp.instance as MassageApp).getDatabase()
                // Double-checked creation: the second null test inside the lock stops two threads
                // that both saw null from each building a ReviewCache, so every caller shares one
                // instance.
                if (ReviewCache.instance == null) {
                    synchronized(ReviewCache::class.java) {
                        if (ReviewCache.instance == null) {
                            ReviewCache.instance = ReviewCache(database)
                        }
                    }
                }
                val reviewCache = ReviewCache.instance!!
                val handler = ReviewsHandler(reviewCache, storage, activity)
                val collectionName = AppConfig.getRemoteConfig().getString("collection_massage_name")
                val collection: Query = reviewCache.firestore.collection(collectionName)

                // Order the collection by "position"
                val positionPath: o_2 = i_2.a("position").a
                // As the messages state, an ordering may not be added after a start or end cursor,
                // so the collection's core query is checked for cursors first.
                val baseQuery: e0_2 = collection.a
                if (baseQuery.i != null) {
                    throw IllegalArgumentException("Invalid query. You must not call Query.startAt() or Query.startAfter() before calling Query.orderBy().")
                }
                if (baseQuery.j != null) {
                    throw IllegalArgumentException("Invalid query. You must not call Query.endAt() or Query.endBefore() before calling Query.orderBy().")
                }
                val inequalityField: o_2? = baseQuery.i()
                if (collection.a.d() == null && inequalityField != null) {
                    collection.e(positionPath, inequalityField)
                }
                val coreQuery: e0_2 = collection.a
                val orderBy = d0_2(2, positionPath)
                // Ordering is refused for a query that targets a single document, as the message
                // states.
                y.r(!coreQuery.j(), "No ordering is allowed for document query")
                // Only while no ordering exists must the first one match the inequality field; for
                // example, an inequality on "price" followed by this "position" order fails here.
                if (coreQuery.a.isEmpty()) {
                    val firstInequality = coreQuery.i()
                    if (firstInequality != null && firstInequality != positionPath) {
                        y.j("First orderBy must match inequality field")
                        throw NullPointerException()
                    }
                }
                // The order list is copied before the new order is appended, and a new core query
                // is built from the other fields unchanged, so the collection's own core query is
                // not altered.
                val orderList = ArrayList(coreQuery.a)
                orderList.add(orderBy)
                val orderedCoreQuery = e0_2(
                    coreQuery.e,
                    coreQuery.f,
                    coreQuery.d,
                    orderList,
                    coreQuery.g,
                    coreQuery.h,
                    coreQuery.i,
                    coreQuery.j
                )
                val firestore: FirebaseFirestore = collection.b
                var query = Query(orderedCoreQuery, firestore)

                // Keep only entries whose "type" equals 1
                val typeValue: Int = 1
                val typePath = i_2.a("type")
                val typeFilter: n_2 = query.b(com.google.firebase.firestore.b_2.a_2(typePath, typeValue))
                val fieldFilter = typeFilter as m_2
                // A singleton list is never empty, so this block always runs, for exactly one
                // filter.
                if (!Collections.singletonList(fieldFilter).isEmpty()) {
                    var validated: e0_2 = query.a
                    for (filter in Collections.singletonList(fieldFilter)) {
                        val operator = filter.a
                        // For an inequality filter, the message describes the rule: every
                        // inequality must be on the same field, and a second field throws.
                        if (filter.g()) {
                            val existing: o_2? = validated.i()
                            val field: o_2 = filter.c
                            if (existing != null && existing != field) {
                                val message = String.format(
                                    "All where filters with an inequality (notEqualTo, notIn, lessThan, lessThanOrEqualTo, greaterThan, or greaterThanOrEqualTo) must be on the same field. But you have filters on '%s' and '%s'",
                                    existing.g(), field.g()
                                )
                                throw IllegalArgumentException(message)
                            }
                            val firstOrderBy: o_2? = validated.d()
                            if (firstOrderBy != null) {
                                query.e(firstOrderBy, field)
                            }
                        }
                        val filters: List<n_2> = validated.d
                        val notEqual = m_2.a_2.NOT_EQUAL
                        val inOperator = m_2.a_2.IN
                        val arrayContains = m_2.a_2.ARRAY_CONTAINS
                        val arrayContainsAny = m_2.a_2.ARRAY_CONTAINS_ANY
                        val notIn = m_2.a_2.NOT_IN
                        // The operator's ordinal chooses which operators already on the query
                        // conflict with it: ordinal 3 conflicts with NOT_EQUAL and NOT_IN,
                        // ordinals 6 to 9 with their listed sets, and any other ordinal with none,
                        // so it can never conflict.
                        val ordinal = operator.ordinal
                        val conflictingOperators: List<m_2.a_2> = if (ordinal != 3) {
                            when (ordinal) {
                                6 -> Arrays.asList(arrayContains, arrayContainsAny, notIn)
                                7 -> Arrays.asList(arrayContains, arrayContainsAny, inOperator, notIn)
                                8 -> Arrays.asList(arrayContainsAny, inOperator, notIn)
                                9 -> Arrays.asList(arrayContains, arrayContainsAny, inOperator, notIn, notEqual)
                                else -> ArrayList()
                            }
                        } else {
                            Arrays.asList(notEqual, notIn)
                        }
                        var conflict: m_2.a_2? = null
                        // Every existing filter's parts are scanned, and the scan stops at the
                        // first operator found in the conflict list.
                        outer@ for (existingFilter in filters) {
                            for (candidate in existingFilter.d()) {
                                if (conflictingOperators.contains(candidate.a)) {
                                    conflict = candidate.a
                                    break@outer
                                }
                            }
                        }
                        if (conflict != null) {
                            // A conflict with the same operator means a duplicate, such as two
                            // NOT_IN filters; otherwise the message names both operators.
                            if (conflict == operator) {
                                val message = "Invalid Query. You cannot use more than one '" + operator.v + "' filter."
                                throw IllegalArgumentException(message)
                            }
                            val message = "Invalid Query. You cannot use '" + operator.v + "' filters with '" + conflict.v + "' filters."
                            throw IllegalArgumentException(message)
                        }
                        // validated accumulates each checked filter so that later filters are
                        // checked against it.
                        validated = validated.c(filter)
                    }
                    // The query that is kept is rebuilt from query.a plus the filter; validated is
                    // used only for the checks.
                    val filteredCoreQuery: e0_2 = query.a.c(typeFilter)
                    val queryFirestore: FirebaseFirestore = query.b
                    query = Query(filteredCoreQuery, queryFirestore)
                }
                query.d()

                // Fetch the query once and hand the result to the handler
                val resultSource = TaskCompletionSource<t_2>()
                // registrationSource is completed below with the object built from the client and
                // both listeners, once the listen request has been queued.
                val registrationSource = TaskCompletionSource<Any?>()
                val options = l_2.a_2()
                options.a = true
                options.b = true
                options.c = true
                val executor: g_2 = h.b
                val resultListener = r_2(resultSource, registrationSource)
                query.d()
                val snapshotListener = q_2(query, resultListener)
                val asyncListener = t6.e_2(executor, snapshotListener)
                val client: s_2 = query.b.i
                val listenedQuery: e0_2 = query.a
                client.b()
                val queryListener = f0_2(listenedQuery, options, asyncListener)
                client.d.c(n6.i_2(client, queryListener, 2))
                val registrationClient: s_2 = query.b.i
                registrationSource.setResult(z_2(registrationClient, queryListener, asyncListener))
                // When this task completes, VideosFirebaseCallback.onComplete passes the result, together with reviewCache,
                // to handler.
                val task = resultSource.task
                // The listener is attached after the listen has been queued; a Task that has
                // already completed still calls a listener added later, so the result is not lost.
                task.addOnCompleteListener(VideosFirebaseCallback(reviewCache, handler))
                task.isComplete()
            }
        }
    }
}
