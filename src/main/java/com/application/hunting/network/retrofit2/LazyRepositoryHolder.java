package com.application.hunting.network.retrofit2;

public final class LazyRepositoryHolder {

    public final ApiConfig provider;

    public final EndpointService repository;

    /**
     * Keeps a reference to the configuring provider and fetches a repository
     * reference from it.
     */
    public LazyRepositoryHolder(final ApiConfig provider1) {
        provider = provider1;
        // Calling getValue() here resolves the service when the holder is built.
        repository = (EndpointService) provider1.serviceFactoryLazy.getValue();
    }
}
