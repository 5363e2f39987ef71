/*
 * Registers one shared BranchUtility with Koin, built from one injected dependency.
 */
package com.vc.voco.core.utils.branchUtility

import org.koin.dsl.module

val branchUtilityModule = module {
    single { BranchUtility(get()) }
}
