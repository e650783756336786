package app.videos.firebase

import android.util.Log
import app.rating.ReviewCache
import model.Video
import app.videos.VideosResponse
import com.google.firebase.firestore.QueryParams
import io.grpc.ManagedChannel
import io.grpc.MethodDescriptor
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import r6.s_2
import r6.t_2
import java.util.ArrayList

/**
 * One class serves two roles, so the casts differ by role: onComplete needs a ReviewCache and a
 * VideosResponse, while then needs a QueryParams and a MethodDescriptor. A mismatched pair throws
 * ClassCastException.
 */
class VideosFirebaseCallback(
    val owner: Any,
    val videosResponse: Any,
) : OnCompleteListener<t_2>, Continuation<ManagedChannel, Task<Any>> {

    override fun onComplete(task: Task<t_2>) {
        val cache = owner as ReviewCache
        val videosResponse = videosResponse as VideosResponse
        if (task.isSuccessful()) {
            // Each success replaces the list, so earlier results are dropped rather than appended
            // to.
            cache.videos = ArrayList<Video>()
            val result: t_2 = task.result!!
            for (document: s_2 in result) {

                val data: Map<String, Any>? = document.b()

                d9.y.r(data != null, "Data in a QueryDocumentSnapshot should be non-null")

                // Every field must be present with exactly this type; otherwise the cast throws
                // and stops the whole loop.
                val id = data!!["id"] as Long
                val position = data!!["position"] as Long
                val name = data!!["name"] as String
                val description = data!!["description"] as String
                val icon = data!!["icon"] as String
                val videoRawName = data!!["videoRawName"] as String
                val startAt = data!!["startAt"] as Long
                val type = data!!["type"] as Long
                val video = Video(
                    name,
                    description,
                    false,
                    icon, id,
                    videoRawName, position, startAt, type
                )

                cache.videos.add(video)

            }
            Log.d("[VideosMassageFirebaseImpl]", "success " + cache.videos.size + " qnt")
            videosResponse.onResponse(cache)
            return
        }
        // On failure the cache keeps its list, and the response still gets it, so the start goes
        // on with the catalogue already stored.
        Log.d("[VideosMassageFirebaseImpl]", "get failed with ", task.getException())
        videosResponse.onResponse(cache)
    }

    override fun then(task: Task<ManagedChannel>): Task<Any> {

        val queryParams = owner as QueryParams
        val query = videosResponse as MethodDescriptor<*, *>

        // Wraps the value in an already completed task.
        val forResultQueryDocumentSnapshot: Task<Any> =
            Tasks.forResult((task.getResult() as ManagedChannel).newCall(query, queryParams.options))

        return forResultQueryDocumentSnapshot
    }
}
