package unnamed;

/**
 * Moves the pen on by value between the characters first and second.
 */
public final class Tag {
    public final char first, second;
    public final int value;

    public Tag(char first, char second, int value) {
        this.first = first;
        this.second = second;
        this.value = value;
    }
}
