package com.landalix.android;

import android.support.v4.media.session.a_2;

import com.google.crypto.tink.shaded.protobuf.p0_2;

import component.ComponentRegistry;

import dagger.hilt.internal.aggregatedroot.codegen._com_landalix_android_SiyaApplication;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

import deps.AggregatedDeps;
import deps.AggregatedModuleDeps;

import enums.EnumEntriesFactory;

import factory.ObjectFactory;

import holder.ValueHolder;

import lists.ListFactory;

import modules.InstalledModule;

/**
 * Member-less marker read by Hilt's annotation processor to build the component tree rooted at
 * SiyaApplication. defineComponentDeps holds 15 entries: seven components, each with its builder
 * (7 + 7), plus SingletonComponent. Every listed class must resolve on the compile classpath, or
 * this file does not compile. The class only carries these lists and has no runtime behavior.
 */
@ComponentTreeDeps(rootDeps = {_com_landalix_android_SiyaApplication.class}, defineComponentDeps = {_dagger_hilt_android_components_ActivityComponent.class, _dagger_hilt_android_components_ActivityRetainedComponent.class, _dagger_hilt_android_components_FragmentComponent.class, _dagger_hilt_android_components_ServiceComponent.class, _dagger_hilt_android_components_ViewComponent.class, _dagger_hilt_android_components_ViewModelComponent.class, _dagger_hilt_android_components_ViewWithFragmentComponent.class, _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class, _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class, _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class, _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class, _dagger_hilt_android_internal_builders_ViewComponentBuilder.class, _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class, _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class, _dagger_hilt_components_SingletonComponent.class}, aggregatedDeps = {
        AggregatedDeps.class, AggregatedModuleDeps.class, a_2.class, InstalledModule.class, EnumEntriesFactory.class, ListFactory.class, ValueHolder.class, p0_2.class, ComponentRegistry.class, ObjectFactory.class,
        AggregatedDeps.class, AggregatedModuleDeps.class, a_2.class, InstalledModule.class, EnumEntriesFactory.class, ListFactory.class, ValueHolder.class, p0_2.class, ComponentRegistry.class, ObjectFactory.class,
        AggregatedDeps.class, AggregatedModuleDeps.class, a_2.class, InstalledModule.class, EnumEntriesFactory.class, ListFactory.class, ValueHolder.class, p0_2.class, ComponentRegistry.class, ObjectFactory.class,
        AggregatedDeps.class, AggregatedModuleDeps.class, a_2.class, InstalledModule.class, EnumEntriesFactory.class, ListFactory.class, ValueHolder.class, p0_2.class, ComponentRegistry.class, ObjectFactory.class,
        AggregatedDeps.class, AggregatedModuleDeps.class, a_2.class, InstalledModule.class, EnumEntriesFactory.class, ListFactory.class, ValueHolder.class, p0_2.class, ComponentRegistry.class, ObjectFactory.class,
        AggregatedDeps.class, AggregatedModuleDeps.class, a_2.class, InstalledModule.class, EnumEntriesFactory.class, ListFactory.class, ValueHolder.class, p0_2.class, ComponentRegistry.class, ObjectFactory.class,
        AggregatedDeps.class, AggregatedModuleDeps.class, a_2.class, InstalledModule.class, EnumEntriesFactory.class, ListFactory.class, ValueHolder.class, p0_2.class, ComponentRegistry.class, ObjectFactory.class,
        AggregatedDeps.class, AggregatedModuleDeps.class, a_2.class, InstalledModule.class, EnumEntriesFactory.class, ListFactory.class, ValueHolder.class, p0_2.class, ComponentRegistry.class, ObjectFactory.class,
        AggregatedDeps.class, AggregatedModuleDeps.class, a_2.class, InstalledModule.class, EnumEntriesFactory.class, ListFactory.class, ValueHolder.class, p0_2.class, ComponentRegistry.class, ObjectFactory.class,
        AggregatedDeps.class, AggregatedModuleDeps.class, a_2.class, InstalledModule.class, EnumEntriesFactory.class, ListFactory.class, ValueHolder.class})
public final class SiyaApplication_ComponentTreeDeps {
}
