/*
 * Supplies catalogue videos as a list, chosen by the boolean passed to getApproved.
 */
package model;

import java.util.List;

/**
 * A source of catalogue videos.
 */
public interface VideoSource {
    List<Video> getApproved(boolean approved);
}
