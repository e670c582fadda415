package emum;

/**
 * The dialog buttons, each with the int a dialog hands to its listener.
 */
public enum EnumDialogButtonClick {
    YES(1), NO(2), RATE(3);

    private final int buttonClicked;

    EnumDialogButtonClick(int buttonClicked) {
        this.buttonClicked = buttonClicked;
    }

    public int getButtonClicked() {
        return buttonClicked;
    }
}
