/*
 * An immutable copy of one videos row. getAll builds it from a cursor, and the insertion adapter
 * binds it field by field.
 */
package entity;

/**
 * A row of the videos table. Fields and constructor follow the table's column order.
 */
public final class VideoEntity {
    public final long id;
    public final long position;
    public final String icon;
    public final String videoRawName;
    /**
     * Stored in the table as the integer 1 or 0.
     */
    public final boolean isChosen;
    public final String videoVisibleName;
    public final String description;
    public final long startAt;
    public final long type;

    public VideoEntity(long id, long position, String icon, String videoRawName, boolean isChosen,
                       String videoVisibleName, String description, long startAt, long type) {
        this.id = id;
        this.position = position;
        this.icon = icon;
        this.videoRawName = videoRawName;
        this.isChosen = isChosen;
        this.videoVisibleName = videoVisibleName;
        this.description = description;
        this.startAt = startAt;
        this.type = type;
    }
}
