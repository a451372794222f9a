// Stand-in for CanHub cropper's CropShape under its optimised name: only the rectangle is used.
package i1;

public enum q_2 {
    RECTANGLE
}
