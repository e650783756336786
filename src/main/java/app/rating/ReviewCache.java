/*
 * In-memory video source that selects videos of type 1 from its videos list, holding a Firestore
 * instance obtained when it is built.
 */
package app.rating;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import sexy.video.sexymassage.domain.db.AppDatabase;

import model.Video;
import model.VideoSource;

public final class ReviewCache implements VideoSource {

    public final FirebaseFirestore firestore;

    public ArrayList<Video> videos;

    public static ReviewCache instance;

    /**
     * Copies into a new list, in list order, each video whose type is exactly 1L. The videos list
     * itself is left unchanged, and an empty list gives an empty result.
     */
    public final List<Video> getApproved(boolean approved) {
        ArrayList<Video> list = videos;
        ArrayList<Video> arrayList = new ArrayList<>();

        for (Video element : list) {
            boolean matches = false;
            if (element.type == 1L) {
                matches = true;
            }
            if (matches) {
                arrayList.add(element);
            }
        }
        return arrayList;
    }

    public ReviewCache(AppDatabase database) {

        this.firestore = FirebaseFirestore.getInstance();
        // Starts empty, so getApproved returns an empty list until videos is filled.
        this.videos = new ArrayList<>();
    }


}
