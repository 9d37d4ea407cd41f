package pt.bratevex.dif.startup;

import java.util.Properties;

import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;

/** Keeps the ("dif2", "Modules") settings the listener writes as they were before a test. */
class ModulesSettingsSnapshot {

    private final Properties before;

    ModulesSettingsSnapshot() throws Exception {
        // a container that exposes no context path gives the listener a blank general prefix
        AbstractConfigurationsImpl.setGeneralPrefix("");
        // Read only after the prefix is reset, so the values kept come from the key the listener
        // writes.
        before = new ConfigurationsPreferencesImpl().readConfiguration("dif2", "Modules");
    }

    void restore() throws Exception {
        // Reset again because the listener may have changed the prefix. Otherwise the restore
        // could write under another key.
        AbstractConfigurationsImpl.setGeneralPrefix("");
        new ConfigurationsPreferencesImpl().writeConfiguration("dif2", "Modules", before);
    }
}
