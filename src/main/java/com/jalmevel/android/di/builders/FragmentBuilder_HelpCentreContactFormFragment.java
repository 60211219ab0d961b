package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.help_centre.contact.ContactUsFormFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent.class)
public abstract class FragmentBuilder_HelpCentreContactFormFragment {
  private FragmentBuilder_HelpCentreContactFormFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ContactUsFormFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactUsFormFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ContactUsFormFragmentSubcomponent extends AndroidInjector<ContactUsFormFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactUsFormFragment> {}
  }
}
