/*
 * Lets the component inject PersonalizedContentRecommendationActivity;
 * Hilt_PersonalizedContentRecommendationActivity casts its component to this type.
 */
package com.braberio.watermelon.main.ui.setting.personalized;

public interface PersonalizedContentRecommendationActivityInjector {

  void injectPersonalizedContentRecommendationActivity(PersonalizedContentRecommendationActivity personalizedContentRecommendationActivity);
}
