// Stand-in for AndroidX emoji's atomic span: a span deleted as a whole.
package app.text;

public class AtomicSpan {
}
