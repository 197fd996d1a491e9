/*
 * Feed entry of type ONBOARDING holding the current onboarding step, which setStep can change in
 * place on the same item.
 */
package app.feed.model.item;

public class OnboardingItem extends FeedItem {
    private OnboardingStep step;

    public OnboardingItem(OnboardingStep step) {
        super(ItemType.ONBOARDING);

        // Goes through setStep, so any logic added to that setter also applies to the initial
        // step.
        this.setStep(step);
    }

    public void setStep(OnboardingStep step) {
        this.step = step;
    }

    public OnboardingStep getStep() {
        return step;
    }

    public enum OnboardingStep {
        LESS_IS_MORE,
        LANGUAGE,
        REGION,
        SELECT_DISTRICT,
        SELECT_LOCATION,
    }
}
