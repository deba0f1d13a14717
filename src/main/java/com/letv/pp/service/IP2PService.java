package com.letv.pp.service;

/**
 * 其他应用的 P2P 服务 (CloudService) 对客户端提供的接口, 调用与 ICdeService 相同
 */
public interface IP2PService extends ICdeService {
}
