package api.graphql;

import com.bumptech.glide.c;

import app.ads.FieldFactory;

import app.di.Request2;
import app.graphql.InstallationFieldsFragment;

/**
 * Wraps the InstallationFieldsFragment parsed from the saved installation object.
 */
public final class InstallationFragments {
  /**
   * The fragments entry makes the reader parse the same object as the fragment.
   */
  public static final Request2[] FIELDS = new Request2[] { FieldFactory.forFragments() };
  public final InstallationFieldsFragment installationFieldsFragment;

  public InstallationFragments(final InstallationFieldsFragment installationFieldsFragment) {
    this.installationFieldsFragment = installationFieldsFragment;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof InstallationFragments)) return false;
    InstallationFragments that = (InstallationFragments)other;
    if (!c.f(this.installationFieldsFragment, that.installationFieldsFragment)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Throws if the fragment is null.
    return this.installationFieldsFragment.hashCode();
  }

  @Override
  public final String toString() {
    return "Fragments(installationFieldsFragment=" + this.installationFieldsFragment + ")";
  }
}
