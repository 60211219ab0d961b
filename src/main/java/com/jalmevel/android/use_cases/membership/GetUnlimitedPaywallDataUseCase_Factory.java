/*
 * Supplies GetUnlimitedPaywallDataUseCase instances to Dagger by combining a refactored
 * subscription repository with three mapper objects, each obtained from its own provider. The
 * constructor and create only store the four providers. get() resolves all four and passes them to
 * newInstance, which forwards them unchanged to the use case constructor. Nothing is cached
 * between calls, so each get() consults every provider again.
 */
package com.jalmevel.android.use_cases.membership;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipBenefitsToUnlimitedUiDataMapper;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipPlanToUnlimitedUiDataMapper;
import com.jalmevel.android.repositories.mapper.membership.MembershipBenefitsToUnlimitedUiDataMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetUnlimitedPaywallDataUseCase_Factory implements Factory<GetUnlimitedPaywallDataUseCase> {
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  // The field names differ from the mapper types: planMapper holds the plan mapper,
  // attributesMapper holds the Db benefits mapper and splitBenefitsMapper holds the non-Db
  // benefits mapper, and these names carry through to newInstance.
  private final Provider<DbMembershipPlanToUnlimitedUiDataMapper> planMapperProvider;

  private final Provider<DbMembershipBenefitsToUnlimitedUiDataMapper> attributesMapperProvider;

  private final Provider<MembershipBenefitsToUnlimitedUiDataMapper> splitBenefitsMapperProvider;

  public GetUnlimitedPaywallDataUseCase_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<DbMembershipPlanToUnlimitedUiDataMapper> planMapperProvider,
      Provider<DbMembershipBenefitsToUnlimitedUiDataMapper> attributesMapperProvider,
      Provider<MembershipBenefitsToUnlimitedUiDataMapper> splitBenefitsMapperProvider) {
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.planMapperProvider = planMapperProvider;
    this.attributesMapperProvider = attributesMapperProvider;
    this.splitBenefitsMapperProvider = splitBenefitsMapperProvider;
  }

  @Override
  public GetUnlimitedPaywallDataUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is queried first and the
    // split benefits mapper provider last, matching the parameter order of newInstance and of the
    // use case constructor behind it.
    return newInstance(subscriptionRepositoryRefactoredProvider.get(), planMapperProvider.get(), attributesMapperProvider.get(), splitBenefitsMapperProvider.get());
  }

  public static GetUnlimitedPaywallDataUseCase_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<DbMembershipPlanToUnlimitedUiDataMapper> planMapperProvider,
      Provider<DbMembershipBenefitsToUnlimitedUiDataMapper> attributesMapperProvider,
      Provider<MembershipBenefitsToUnlimitedUiDataMapper> splitBenefitsMapperProvider) {
    return new GetUnlimitedPaywallDataUseCase_Factory(subscriptionRepositoryRefactoredProvider, planMapperProvider, attributesMapperProvider, splitBenefitsMapperProvider);
  }

  // Lets code that already has the four dependencies build the use case without going through
  // providers; no argument is checked or transformed on the way.
  public static GetUnlimitedPaywallDataUseCase newInstance(
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      DbMembershipPlanToUnlimitedUiDataMapper planMapper,
      DbMembershipBenefitsToUnlimitedUiDataMapper attributesMapper,
      MembershipBenefitsToUnlimitedUiDataMapper splitBenefitsMapper) {
    return new GetUnlimitedPaywallDataUseCase(subscriptionRepositoryRefactored, planMapper, attributesMapper, splitBenefitsMapper);
  }
}
