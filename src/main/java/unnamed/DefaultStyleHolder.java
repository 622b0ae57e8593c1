package unnamed;

/**
 * Holds eight style references: four ViewStyle fields and four MotionDispatcher fields. Each new
 * holder points all of them at two static shared instances, so every holder starts with the same
 * two objects. Reassigning a field changes only that holder, but mutating a shared instance
 * affects every holder that still points at it.
 */
public class DefaultStyleHolder {
    public static final ViewStyle sharedPrimaryStyle = new ViewStyle();
    public static final MotionDispatcher sharedSecondaryStyle = new MotionDispatcher();

    public MotionDispatcher leftStyle;
    public MotionDispatcher rightStyle;
    public MotionDispatcher topStyle;
    public MotionDispatcher bottomStyle;

    public ViewStyle primaryStyle;
    public ViewStyle secondaryStyle;
    public ViewStyle tertiaryStyle;
    public ViewStyle quaternaryStyle;

    public DefaultStyleHolder() {
        this.primaryStyle = sharedPrimaryStyle;
        this.secondaryStyle = sharedPrimaryStyle;
        this.tertiaryStyle = sharedPrimaryStyle;
        this.quaternaryStyle = sharedPrimaryStyle;

        this.leftStyle = sharedSecondaryStyle;
        this.rightStyle = sharedSecondaryStyle;
        this.topStyle = sharedSecondaryStyle;
        this.bottomStyle = sharedSecondaryStyle;
    }
}
