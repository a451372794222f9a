// Stand-in for CanHub cropper's ScaleType under its optimised name: names an ImageView scale type.
package i1;

public enum y_2 {
    FIT_CENTER
}
