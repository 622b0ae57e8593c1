/*
 * Two animation choices: none, or a slide.
 */
package unnamed;

public enum AnimationType {
	None,
	Slide
}
