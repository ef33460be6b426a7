// Stand-in for the maker's platform: the RPC provider. The maker's wire format can't be had, so
// this one speaks its own over Netty: a call is one JSON line,
// {"service":"<interface name>","method":"<name>","args":[...]}, and its answer one line,
// {"result":...} or {"error":"<message>"}.
package com.ralvalor.platform.rpc.provider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.util.concurrent.DefaultEventExecutorGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum ProviderStarter {
    NETTY;

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, Class<?>> types = new ConcurrentHashMap<String, Class<?>>();
    private final Map<String, Object> services = new ConcurrentHashMap<String, Object>();
    private int maxWorkThread;

    public ProviderStarter setMaxWorkThread(int maxWorkThread) {
        this.maxWorkThread = maxWorkThread;
        return this;
    }

    /** Serves bean's methods of type under type's name. */
    public void register(Class<?> type, Object bean) {
        types.put(type.getName(), type);
        services.put(type.getName(), bean);
    }

    /** Returns once bound; a port in use throws BindException. */
    public void start(String ip, int port) throws BindException, InterruptedException {
        final DefaultEventExecutorGroup calls = new DefaultEventExecutorGroup(maxWorkThread);
        new ServerBootstrap().group(new NioEventLoopGroup(1), new NioEventLoopGroup())
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LineBasedFrameDecoder(1 << 20),
                                new StringDecoder(StandardCharsets.UTF_8), new StringEncoder(StandardCharsets.UTF_8));
                        ch.pipeline().addLast(calls, new SimpleChannelInboundHandler<String>() {
                            @Override
                            protected void channelRead0(ChannelHandlerContext ctx, String line) throws Exception {
                                ctx.writeAndFlush(answer(line) + "\n");
                            }
                        });
                    }
                }).bind(ip, port).sync();
    }

    private String answer(String line) throws Exception {
        try {
            JsonNode call = mapper.readTree(line);
            String name = call.path("service").asText();
            JsonNode args = call.path("args");
            Class<?> type = types.get(name);
            if (type == null) {
                throw new IllegalArgumentException("No service " + name);
            }
            for (Method method : type.getMethods()) {
                if (method.getName().equals(call.path("method").asText()) && method.getParameterCount() == args.size()) {
                    Object[] values = new Object[args.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = mapper.convertValue(args.get(i),
                                mapper.constructType(method.getGenericParameterTypes()[i]));
                    }
                    return mapper.writeValueAsString(
                            Collections.singletonMap("result", method.invoke(services.get(name), values)));
                }
            }
            throw new IllegalArgumentException("No method " + call.path("method").asText() + " with "
                    + args.size() + " arguments in " + name);
        } catch (InvocationTargetException e) {
            return mapper.writeValueAsString(Collections.singletonMap("error", String.valueOf(e.getCause())));
        } catch (Exception e) {
            return mapper.writeValueAsString(Collections.singletonMap("error", String.valueOf(e)));
        }
    }
}
