package com.q1.sdk.common.usecase.interf;

/**
 * Marks a use case: a stateless-to-the-caller piece of SDK logic that CacheFactory.obtainUseCase
 * keeps as one shared instance.
 */
public interface IUseCase {
}
